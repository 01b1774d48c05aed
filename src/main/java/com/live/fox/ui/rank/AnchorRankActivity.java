/*
 * Shows an anchor's ranking in two tabs, each a RankListFragment, and requests that anchor's rank
 * list from the server when the screen is created. The constructor builds both fragments with a
 * pageType argument, 1 for the first tab and 2 for the second. onCreate places them in a tab
 * adapter behind a ViewPager that is linked to a sliding tab bar. The anchor id comes from the
 * launching intent and is sent as the request parameter, and the reply goes to an
 * AnchorRankCallback built around this activity.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;

import java.util.HashMap;

import android.support.v4.media.d_2;

import app.http.RequestHelper;
import app.rank.AnchorRankCallback;
import app.rank.RankListFragment;

import pager.TabFragmentAdapter;

public class AnchorRankActivity extends BaseHeadActivity {

    public TabFragmentAdapter<BaseFragment2> pagerAdapter;
    public static final int defaultIndex = 0;
    /**
     * Holds the two fragments in tab order: index 0 is the first tab and index 1 the second,
     * matching the titles array in onCreate.
     */
    public final BaseFragment2[] fragments = new BaseFragment2[2];
    public final RankListFragment todayFragment;
    public final RankListFragment monthFragment;
    public long anchorId;

    public AnchorRankActivity() {
        todayFragment = new RankListFragment();
        // Arguments are attached at construction, before the fragment is added to any fragment
        // manager, which is the point by which setArguments has to be called.
        Bundle todayFragment_args = new Bundle();
        todayFragment_args.putInt("pageType", 1);
        todayFragment.setArguments(todayFragment_args);

        monthFragment = new RankListFragment();
        Bundle monthFragment_args = new Bundle();
        monthFragment_args.putInt("pageType", 2);
        monthFragment.setArguments(monthFragment_args);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.anchorrank_activity);
        // When the intent has no anchorId extra, 0 is used, and that 0 is still sent in the
        // request below.
        anchorId = getIntent().getLongExtra("anchorId", 0);
        StatusBarUtils.init(this);
        StatusBarUtils2.setStatusBarMode(this,false);
        setTitleAndPadStatusBar(getString(R.string.anchorBan),true);

        SlidingTabLayout tabLayout_ = findViewById(R.id.tabLayout_);
        ViewPager viewPager_ = findViewById(R.id.viewpager_);

        fragments[0] = todayFragment;
        fragments[1] = monthFragment;

        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());
        String[] titles = {getString(R.string.today), getString(R.string.yueban)};
        for (int i = 0; i < 2; i++) {
            pagerAdapter.addFragment(fragments[i], titles[i]);
        }
        // The tab bar takes its tabs from the pager's adapter, so the adapter is set before the
        // two are linked.
        viewPager_.setAdapter(pagerAdapter);
        tabLayout_.setViewPager(viewPager_);

        AnchorRankCallback callback = new AnchorRankCallback(this);
        // Builds the request URL for the given path
        String url = d_2.n(new StringBuilder(), "/fuse-client/rank/anchor/list");
        HashMap<String, Object> params = RequestHelper.createParams();
        params.put("anchorId", anchorId);
        RequestHelper.request("", url, params, callback);
    }
}
