/*
 * Lists the user's fans in a pull-to-refresh RecyclerView backed by a paged endpoint, with follow
 * and avatar clicks in each row. onCreate wires the adapter and passes click, refresh and
 * load-more handling to SwitchCallbackListener and MultiCallbackHandler objects built with this
 * activity and a code. It then loads with refresh set. loadFans sends pageIndex as "page". It
 * replaces rows on refresh, appends them on load-more, and switches between the content, empty and
 * message layouts.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Follow;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;

/**
 * Paged fans screen. pageIndex starts at PAGE_START 0, and a page of fewer than 20 rows calls finishLoadMoreWithNoMoreData().
 */
public class MyFansActivity extends BaseHeadActivity {
    public static final int PAGE_START = 0;
    /**
     * Read by loadFans when the request is built; that method only reads it.
     */
    public int pageIndex = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FansAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_recycle_view_with_refresh);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.fans), true);
        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FansAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Only the follow view and the avatar report child clicks, and both go to the same
        // listener.
        adapter.addChildClickViewIds(R.id.tv_follow);
        adapter.addChildClickViewIds(R.id.iv_head);
        adapter.setOnItemChildClickListener(new SwitchCallbackListener(this, 3));
        // Pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new SwitchCallbackListener(this, 6));
        refreshLayout.setOnLoadMoreListener(new MultiCallbackHandler(this, 4));
        // The request is asynchronous, so the loading layout set next stays until the callback
        // replaces it.
        loadFans(true);
        showLoadingLayout();
        // Posts UiRunnable with code 2 to run on the RecyclerView's queue after 500 ms.
        recyclerView.postDelayed(new UiRunnable(this, 2),500);
    }
    /**
     * With refresh true the response replaces all rows and turns load-more back on; with false it
     * appends. pageIndex is read here, not advanced.
     */
    public final void loadFans(boolean refresh) {

        int page = pageIndex;
        JsonCallback callback = new JsonCallback<List<Follow>>() {
            @Override
            public final void onSuccess(int code, String msg, List<Follow> data) {
                List fansBeanList = (List) data;
                // Rows are logged as JSON only when the list is non-null.
                if(fansBeanList != null){
                    LogUtils2.debug(code+","+msg+","+new Gson().toJson(fansBeanList));
                }

                if (code == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        // Load-more is enabled again after every successful refresh.
                        refreshLayout.setEnableLoadMore(true);
                        if (fansBeanList == null || fansBeanList.size() == 0) {
                            showEmptyLayout(getString(R.string.noList));
                        }else {
                            showContentLayout();
                            adapter.setNewData(fansBeanList);
                        }
                    }
                    else {
                        refreshLayout.finishLoadMore();
                        // A null page on load-more leaves the rows untouched.
                        if (fansBeanList != null) {
                            // Appends into the adapter's own list and reports only the new range.
                            // For example, 20 shown rows plus a 12-row page notifies 12 items from
                            // position 20.
                            List olds = adapter.getData();
                            int start = olds.size();
                            olds.addAll(fansBeanList);
                            adapter.notifyItemRangeInserted(start, fansBeanList.size());
                        }
                    }
                    // A null list or fewer than 20 rows calls finishLoadMoreWithNoMoreData(). For example, 20 and then 12
                    // rows calls finishLoadMoreWithNoMoreData() on the second page.
                    if (fansBeanList == null || fansBeanList.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                else {
                    // On a failure code the pending animation is closed, and the message layout
                    // replaces the list even after a failed load-more.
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
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/fans/list");
        HashMap<String, Object> params = RequestHelper.createParams();
        params.put("page", page);
        RequestHelper.request("", url, params, callback);
    }
}
