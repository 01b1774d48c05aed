/*
 * Sets up the ranking screen chrome, wires the back button, finds the tab strip and pager, then
 * requests the rank configuration and passes the response to a RankConfigCallback built with this
 * activity.
 */
package com.live.fox.ui.rank.rank2;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.lzy.okgo.model.HttpHeaders;

import app.helpers.AppHelpers;
import app.http.RequestHelper;
import rank.RankConfigCallback;
import app.util.ApiConfig;

public class Rank2Activity extends BaseActivity {
    public static final int DEFAULT_RANK_TYPE = 0;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank2);
        StatusBarUtils.applyTransparent(this);
        StatusBarUtils2.setLightStatusBar(this, false);
        // The root is padded by the status bar height because the bar was made transparent above
        // and would otherwise overlap the content.
        setTopPaddingStatusBarHeight(findViewById(R.id.root));

        findViewById(R.id.iv_back).setOnClickListener(new ClickRouter(this, 9));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        // tabLayout and viewPager are public and assigned before the request starts, so the
        // callback holding this activity sees them already set.
        RankConfigCallback listRecord = new RankConfigCallback(this);
        String url = ApiConfig.getBaseUrl() + "/config-client/config/rank";
        String tag = "";
        HttpHeaders headers = RequestHelper.buildHeaders();
        AppHelpers.buildTaggedRequest(url, tag)
                .headers(headers)
                .execute(listRecord);
    }
}
