/*
 * Shows the cached system letters at once, then asks the server for the list. onCreate reads the
 * "gfsjnotice" cache key and fills a LetterAdapter. It then shows a loading indicator and posts to
 * the systemLetter list endpoint with a NoticeCallback built on this activity. Last, for a
 * logged-in user, it marks the system notices as shown.
 */
package com.live.fox.ui.honelive;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.http.RequestHelper;
import app.notice.LetterAdapter;
import app.notice.NoticeCallback;
import app.util.ApiConfig;

public class SysNoticeActivity extends BaseHeadActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public final ArrayList<Letter> notices = new ArrayList<>();
    public LetterAdapter adapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils2.setLightStatusBar(this, false);
        setTitleAndPadStatusBar(getString(R.string.systemNotification), true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        // 缓存中加载先显示通知
        CacheStore cache = CacheStore.get("gfsjnotice");
        int i = 7 & 0;
        // The cached JSON under "data" is parsed before the request goes out, so stored letters
        // are on screen before any reply arrives.
        List<Letter> data = ApiConfig.parseList(Letter[].class, cache.getString("data"));

        notices.addAll(data);

        // bounce only: this list has no pull-to-refresh or load-more
        this.refreshLayout.setEnablePureScrollMode(true);
        this.refreshLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
        this.recyclerView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        // The list is not reversed here, so with reverse layout the first cached letter sits at
        // the bottom: cached A, B, C shows C at the top and A at the bottom.
        layoutManager.setReverseLayout(true);
        this.recyclerView.setLayoutManager(layoutManager);

        adapter = new LetterAdapter(new ArrayList<>());

        this.recyclerView.setAdapter(adapter);

        // An empty cache leaves the adapter with its empty list; no placeholder view is set.
        if (notices.size() > 0) {
            this.adapter.setNewData(notices);
        }

        showLoading();
        JsonCallback<List<Letter>> callback = new NoticeCallback(this);
        String url = ApiConfig.getBaseUrl() + "/center-client/live/systemLetter/list";
        // The URL tag is set on the callback before the request is posted, and the loading
        // indicator is already showing by then.
        callback.setUrlTag("systemLetter");
        RequestHelper.postJson("", url, RequestHelper.buildParams(), callback);

        if (UserManager.getInstance().getUser() != null) {
            // The shown flag is written only for a logged-in user, and only while it is still
            // unset.
            if (!ApiConfig.isSysNoticeShown()) {
                ApiConfig.setSysNoticeShown(true);
            }
        }
    }
}
