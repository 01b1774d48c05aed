/*
 * Shows four stacked ranking groups, each a sliding tab bar over its own ViewPager of RankFragment
 * pages, and reloads all four lists from the server on every resume. The constructor builds the
 * fragments with RankFragment.newInstance(group, rankType) and stores each one in its group's
 * array in tab order. onCreate pairs those arrays with title arrays of the same length and wires
 * up the adapters, pagers and tab bars. The fourth group's title, tabs and pager are hidden only
 * when SharedConstants.FLAG is true and SessionState.devMode is false. onResume sends one request
 * per group, 1 to 4, each with its own listener bound to this activity.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import app.config.SessionState;
import app.http.RankRequest;
import app.live.callbacks.SharedConstants;
import app.rank.DailyRankListener;
import app.rank.MonthRankListener;
import app.rank.RankFragment;
import app.rank.RankListCallback;
import app.rank.WeekRankListener;

import pager.TabFragmentAdapter;

public class RankActivity extends BaseHeadActivity {

    public static final int defaultIndex = 0;

    /**
     * Group 1 has four tabs and groups 2 to 4 have three each. Each array length must match its
     * title array and its loop bound in onCreate, or addFragment reads past the end of the shorter
     * array.
     */
    public final RankFragment[] group1Tabs = new RankFragment[4];
    public final RankFragment group1Today;
    public final RankFragment group1Yesterday;
    public final RankFragment group1Week;
    public final RankFragment group1Month;

    public final RankFragment[] group2Tabs = new RankFragment[3];
    public final RankFragment group2Today;
    public final RankFragment group2Week;
    public final RankFragment group2Month;

    public final RankFragment[] group3Tabs = new RankFragment[3];
    public final RankFragment group3Today;
    public final RankFragment group3Week;
    public final RankFragment group3Month;

    public final RankFragment[] group4Tabs = new RankFragment[3];
    public final RankFragment group4Today;
    public final RankFragment group4Week;
    public final RankFragment group4Month;

    public TabFragmentAdapter pagerAdapter1;
    public TabFragmentAdapter pagerAdapter2;
    public TabFragmentAdapter pagerAdapter3;
    public TabFragmentAdapter pagerAdapter4;

    public RankActivity() {
        group1Today = RankFragment.newInstance(1, 1);
        group1Tabs[0] = group1Today;
        // Tab order and rankType differ here: the second tab uses rankType 4, so the third and
        // fourth tabs keep rankTypes 2 and 3, as in the other groups.
        group1Yesterday = RankFragment.newInstance(1, 4);
        group1Tabs[1] = group1Yesterday;
        group1Week = RankFragment.newInstance(1, 2);
        group1Tabs[2] = group1Week;
        group1Month = RankFragment.newInstance(1, 3);
        group1Tabs[3] = group1Month;

        group2Today = RankFragment.newInstance(2, 1);
        group2Tabs[0] = group2Today;
        group2Week = RankFragment.newInstance(2, 2);
        group2Tabs[1] = group2Week;
        // This third tab of group 2 uses rankType 3 like the other groups, but onCreate gives it
        // the totalBan title instead of the month title.
        group2Month = RankFragment.newInstance(2, 3);
        group2Tabs[2] = group2Month;

        group3Today = RankFragment.newInstance(3, 1);
        group3Tabs[0] = group3Today;
        group3Week = RankFragment.newInstance(3, 2);
        group3Tabs[1] = group3Week;
        group3Month = RankFragment.newInstance(3, 3);
        group3Tabs[2] = group3Month;

        group4Today = RankFragment.newInstance(4, 1);
        group4Tabs[0] = group4Today;
        group4Week = RankFragment.newInstance(4, 2);
        group4Tabs[1] = group4Week;
        group4Month = RankFragment.newInstance(4, 3);
        group4Tabs[2] = group4Month;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rank_activity);
        StatusBarUtils.init(this);
        StatusBarUtils2.setStatusBarMode(this,false);
        setTitleAndPadStatusBar(getString(R.string.rankBan),true);

        SlidingTabLayout tabLayout1_ = findViewById(R.id.tabLayout_1);
        ViewPager viewPager1_ = findViewById(R.id.viewpaget_1);

        SlidingTabLayout tabLayout2_ = findViewById(R.id.tabLayout_2);
        ViewPager viewPager2_ = findViewById(R.id.viewpaget_2);

        SlidingTabLayout tabLayout3_ = findViewById(R.id.tabLayout_3);
        ViewPager viewPager3_ = findViewById(R.id.viewpaget_3);

        TextView title_4 = findViewById(R.id.title_4);

        SlidingTabLayout tabLayout4_ = findViewById(R.id.tabLayout_4);
        ViewPager viewPager4_ = findViewById(R.id.viewpaget_4);


        // Each title array lines up index for index with its group's fragment array. For example,
        // group1Titles[1] is the yesterday title and group1Tabs[1] is the rankType 4 fragment.
        String[] group1Titles = {getString(R.string.today), getString(R.string.yesBan), getString(R.string.weekBan), getString(R.string.yueban)};
        String[] group2Titles = {getString(R.string.today), getString(R.string.weekBan), getString(R.string.totalBan)};
        String[] group3Titles = {getString(R.string.today), getString(R.string.weekBan), getString(R.string.yueban)};
        String[] group4Titles = {getString(R.string.today), getString(R.string.weekBan), getString(R.string.yueban)};

        // All four adapters use the same support fragment manager from this activity.
        pagerAdapter1 = new TabFragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < 4; i++) {
            pagerAdapter1.addFragment(group1Tabs[i], group1Titles[i]);
        }
        viewPager1_.setAdapter(pagerAdapter1);
        tabLayout1_.setViewPager(viewPager1_);

        pagerAdapter2 = new TabFragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < 3; i++) {
            pagerAdapter2.addFragment(group2Tabs[i], group2Titles[i]);
        }
        viewPager2_.setAdapter(pagerAdapter2);
        tabLayout2_.setViewPager(viewPager2_);

        pagerAdapter3 = new TabFragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < 3; i++) {
            pagerAdapter3.addFragment(group3Tabs[i], group3Titles[i]);
        }
        viewPager3_.setAdapter(pagerAdapter3);
        tabLayout3_.setViewPager(viewPager3_);

        pagerAdapter4 = new TabFragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < 3; i++) {
            pagerAdapter4.addFragment(group4Tabs[i], group4Titles[i]);
        }
        viewPager4_.setAdapter(pagerAdapter4);
        tabLayout4_.setViewPager(viewPager4_);
        // Outcomes: when FLAG is false, group 4 is always shown; when FLAG is true, it is shown
        // only if devMode is on and hidden (GONE, taking no space) otherwise.
        if(SharedConstants.FLAG){
            if(SessionState.devMode){
                title_4.setVisibility(View.VISIBLE);
                tabLayout4_.setVisibility(View.VISIBLE);
                viewPager4_.setVisibility(View.VISIBLE);
            }else{
                title_4.setVisibility(View.GONE);
                tabLayout4_.setVisibility(View.GONE);
                viewPager4_.setVisibility(View.GONE);
            }
        }else{
            title_4.setVisibility(View.VISIBLE);
            tabLayout4_.setVisibility(View.VISIBLE);
            viewPager4_.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The requests run in onResume rather than onCreate, so all four lists are fetched again
        // each time the activity comes back to the foreground, not just once.
        RankRequest.getRankList(1, new DailyRankListener(this));
        RankRequest.getRankList(2, new WeekRankListener(this));
        RankRequest.getRankList(3, new MonthRankListener(this));
        RankRequest.getRankList(4, new RankListCallback(this));
    }
}
