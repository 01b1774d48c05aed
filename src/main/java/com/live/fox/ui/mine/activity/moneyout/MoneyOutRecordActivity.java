/*
 * Withdrawal-record screen with two swipeable tabs: withdrawal records first, then gold-exchange
 * records. Both fragments are created with page type 3. They are stored in a two-slot array and
 * added to the pager adapter in index order with their titles, so array slot, title and tab
 * position line up.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import pager.TabFragmentAdapter;
import app.moneyout.GoldSwapRecordFragment;
import app.moneyout.WithdrawFragment;

/**
 * 提现记录页面
 */
public class MoneyOutRecordActivity extends BaseHeadActivity {
    /**
     * Exactly two slots; the loop in onCreate and the title array both assume this size.
     */
    public final BaseFragment2[] fragments = new BaseFragment2[2];
    public TabFragmentAdapter<BaseFragment2> pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneyoutrecord_activity);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setDarkMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.souyijixian), true);
        setTitle(getString(R.string.withdrawals_record));
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout_);  //选项卡
        ViewPager viewPager = findViewById(R.id.viewpager_);

        //提现记录
        WithdrawFragment moneyOutFragment = WithdrawFragment.newInstance(3);
        fragments[0] = moneyOutFragment;

        //兑换记录
        GoldSwapRecordFragment giftConvert = new GoldSwapRecordFragment();
        // pageType goes in the argument bundle, which Android keeps when the fragment is
        // recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 3);
        giftConvert.setArguments(bundle);
        fragments[1] = giftConvert;

        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());
        String[] title = new String[]{getString(R.string.xianjintixiazn), getString(R.string.gold_swap)};
        for (int i = 0; i < 2; i++)
            pagerAdapter.addFragment(fragments[i], title[i]);
        // The adapter is filled before it is attached, and the tab layout is bound last so it sees
        // both pages.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }


}
