/*
 * Shows the blocked-user list in a pull-to-refresh RecyclerView backed by a paged server endpoint.
 * onCreate wires the adapter, then gives remove clicks, refresh and load-more to listener objects
 * built with this activity. It then loads with refresh set and shows the loading layout.
 * loadBlackList sends pageIndex as the "page" parameter. Its callback replaces rows on refresh or
 * appends them on load-more, and picks the content, empty or message layout.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Black;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;

/**
 * Paged blacklist screen. pageIndex starts at PAGE_START 0, and a page of fewer than 20 rows calls
 * finishLoadMoreWithNoMoreData().
 */
public class BlackLIstActivity extends BaseHeadActivity {
    public static final int PAGE_START = 0;
    /**
     * Read by loadBlackList when the request is built; that method only reads it.
     */
    public int pageIndex = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BlackListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_recycle_view_with_refresh);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.black_list), true);
        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; the first successful refresh fills it through setNewData.
        adapter = new BlackListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Only clicks on the remove view inside a row are reported to the child click listener.
        adapter.addChildClickViewIds(R.id.tv_removeblack);
        adapter.setOnItemChildClickListener(new BlackRemoveClickListener(this));
        // Pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new BlackRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new BlackLoadMoreListener(this));
        // The request is asynchronous, so the loading layout set next stays until the callback
        // switches to content or empty.
        loadBlackList(true);
        showLoadingLayout();
        // Posts UiRunnable with code 0 to run on the RecyclerView's queue after 500 ms.
        recyclerView.postDelayed(new UiRunnable(this, 0),500);
    }
    /**
     * With refresh true the response replaces all rows and turns load-more back on; with false it
     * appends to the existing rows.
     */
    public final void loadBlackList(boolean refresh) {

        // Copied to a local so the request carries the page value at call time.
        int page = pageIndex;
        JsonCallback<List<Black>> callback = new JsonCallback<List<Black>>() {
            @Override
            public final void onSuccess(int code, String msg, List<Black> blackNamesRecords) {
                // Rows are logged as JSON only when the list is non-null.
                if(blackNamesRecords != null){
                    LogUtils2.debug(code+","+msg+","+new Gson().toJson(blackNamesRecords));
                }

                if (code == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        // Load-more is enabled again after every successful refresh.
                        refreshLayout.setEnableLoadMore(true);
                        if (blackNamesRecords == null || blackNamesRecords.size() == 0) {
                            showEmptyLayout(getString(R.string.noList));
                        }else {
                            showContentLayout();
                            adapter.setNewData(blackNamesRecords);
                        }
                    }
                    else {
                        refreshLayout.finishLoadMore();
                        // A null page on load-more leaves the existing rows untouched.
                        if (blackNamesRecords != null) {
                            adapter.addData(blackNamesRecords);
                        }
                    }
                    // A null list or one under 20 rows calls finishLoadMoreWithNoMoreData(), and a full page of 20 does not.
                    // For example, 20, 20 and then 7 rows calls finishLoadMoreWithNoMoreData() after the third page.
                    if (blackNamesRecords == null || blackNamesRecords.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                else {
                    // On a failure code the pending refresh or load-more animation is still
                    // closed. The message layout replaces the list even after a failed load-more.
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    showEmptyLayout(msg);
                }
            }
        };
        // The request URL is built by d_2.n from the endpoint path.
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/reject/list");
        HashMap<String, Object> params = RequestHelper.createParams();
        params.put("page", page);
        RequestHelper.request("", url, params, callback);
    }
}
