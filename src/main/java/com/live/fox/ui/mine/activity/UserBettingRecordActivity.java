/*
 * Shows a user's betting history as tabs of TouzuHistoryFragment, one per status index, inside a
 * ViewPager linked to a SlidingTabLayout. The uid, lotteryName and record type come from the
 * launching Intent and are passed unchanged to every fragment. Four tabs are built normally, plus
 * a fifth with index 4 when lotteryName is "sd".
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import pager.TabFragmentAdapter;
import lottery.history.TouzuHistoryFragment;

public class UserBettingRecordActivity extends BaseHeadActivity {

    public long uid;
    public int recordType;
    public String lotteryName;

    public TabFragmentAdapter<BaseFragment2> pagerAdapter;
    public BaseFragment2[] fragments = new BaseFragment2[4];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_view_pager);
        Intent intent= getIntent();
        // Without an Intent, or without the extras, uid and recordType stay 0 and lotteryName
        // stays null.
        if (intent != null){
            uid = intent.getLongExtra("uid",0);
            lotteryName = intent.getStringExtra("lotteryName");
            recordType=intent.getIntExtra("type", 0);
        }

        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.tzjl),true);

        SlidingTabLayout simpleTabLayout = findViewById(R.id.simple_tab_Layout);
        ViewPager viewPager = findViewById(R.id.view_pager_content);
        // The larger array replaces the default before slots 0 to 3 are filled, so the five-slot
        // array ends up holding all five fragments.
        if("sd".equals(lotteryName)){
            fragments = new BaseFragment2[5];
            fragments[4] = TouzuHistoryFragment.newInstance(4,uid,lotteryName,recordType);
        }
        fragments[0]=TouzuHistoryFragment.newInstance(0,uid,lotteryName,recordType);
        fragments[1]=TouzuHistoryFragment.newInstance(1,uid,lotteryName,recordType);
        fragments[2]=TouzuHistoryFragment.newInstance(2,uid,lotteryName,recordType);
        fragments[3]=TouzuHistoryFragment.newInstance(3,uid,lotteryName,recordType);

        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());
        // There are always five titles, but the loop uses only fragments.length of them, so the
        // last title appears only with the fifth tab.
        String[] titles = new String[]{getString(R.string.transaction_income_all), getString(R.string.weikaijiang),
                getString(R.string.shibai), getString(R.string.zhongjiang), getString(R.string.heju)};
        for (int i = 0; i < fragments.length; i++) {
            pagerAdapter.addFragment(fragments[i], titles[i]);
        }
        // The offscreen limit equals the tab count, 4 or 5, so every tab's fragment is kept alive
        // while switching.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(pagerAdapter);
        simpleTabLayout.setViewPager(viewPager);
    }
}
