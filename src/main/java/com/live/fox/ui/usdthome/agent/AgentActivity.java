/*
 * Agent screen with two swipeable pages, AgentFragment then AgentInviteFragment, and a tab
 * indicator above them. The ViewPager and the MagicIndicator each get their own adapter. A
 * page-change listener on the pager keeps the indicator in step with swipes.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import indicator.IndicatorPageChangeListener;

import app.lottery.bet.BetPagerAdapter;

import com.live.fox.R;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AgentActivity extends BaseTitleActivity {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    public MagicIndicator magicIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daili);
        initViews();
        titleView.setText(getResources().getString(R.string.hzdaili));

        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);
        // Clearing first ensures the pager adapter receives exactly these two pages; list order is
        // page order.
        fragments.clear();
        AgentFragment mAgent = new AgentFragment();
        AgentInviteFragment mAgent1 = new AgentInviteFragment();
        fragments.add(mAgent);
        fragments.add(mAgent1);
        // 适配器
        BetPagerAdapter pagerAdapter = new BetPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        // 导航栏适配器
        AgentActivityHolder mHolder = new AgentActivityHolder(this);
        commonNavigator.setAdapter(mHolder);
        magicIndicator.setNavigator(commonNavigator);

        // Without this listener the indicator would not follow swipes between pages.
        viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(magicIndicator));
    }

}
