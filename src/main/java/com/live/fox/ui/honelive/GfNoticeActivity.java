/*
 * Shows the notices stored under the "sysnotice" cache key in a vertical list that only bounces,
 * with no network request. onCreate does everything once, in this order: it raises the new-notice
 * flag, sets up the status bar and title, and parses the cached "data" string into SysNotice
 * items. It then either shows an empty placeholder or hands the reversed list to the adapter.
 */
package com.live.fox.ui.honelive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.SysNotice;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.notice.SysNoticeAdapter;
import app.util.ApiConfig;

public class GfNoticeActivity extends BaseHeadActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public final ArrayList<SysNotice> notices = new ArrayList<>();
    public SysNoticeAdapter adapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);

        // The new-notice flag is raised only when a user is logged in; for guests it is left
        // untouched.
        if (UserManager.getInstance().getUser() != null) {
            ApiConfig.setHasNewNotice(true);
        }

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils2.setLightStatusBar(this, false);
        setTitleAndPadStatusBar(getString(R.string.app_name) + " " + getString(R.string.message), true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        // 缓存中加载先显示通知
        List<SysNotice> data = ApiConfig.parseList(SysNotice[].class, CacheStore.get("sysnotice").getString("data"));

        notices.addAll(data);

        // bounce only: this list has no pull-to-refresh or load-more
        this.refreshLayout.setEnablePureScrollMode(true);
        this.refreshLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
        this.recyclerView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        int i = 4 << 1;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        // Reverse layout draws adapter position 0 at the bottom, which is why the list is reversed
        // further down.
        layoutManager.setReverseLayout(true);
        this.recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty and gets data only in the non-empty branch, so an empty cache
        // shows just the placeholder.
        adapter = new SysNoticeAdapter(new ArrayList<>());

        this.recyclerView.setAdapter(adapter);

        if (notices.size() == 0) {
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            // Inflating with the parent and attachToRoot false gives the placeholder the parent's
            // layout params without adding it to the parent.
            View view = LayoutInflater.from(this).inflate(R.layout.view_empty, parent, false);
            this.adapter.setEmptyView(view);
        } else {
            // Reversing before a reversed layout keeps the cache order from top to bottom: cached
            // A, B, C becomes C, B, A in the adapter, and the screen shows A at the top and C at
            // the bottom.
            Collections.reverse(notices);
            this.adapter.setNewData(notices);
        }
    }

}
