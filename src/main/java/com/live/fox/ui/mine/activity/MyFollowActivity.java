/*
 * Lists the accounts the user follows in a pull-to-refresh RecyclerView backed by a paged
 * endpoint, with remove and avatar clicks in each row. onCreate wires the adapter, passes click,
 * refresh and load-more handling to listener objects built with this activity, and loads with
 * refresh set. loadFollows sends pageIndex as "page" and replaces or appends rows. A null list,
 * even with code 0, takes the failure branch and shows the server message.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Follow;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;

/**
 * Paged follow list. pageIndex starts at PAGE_START 0, and a page of fewer than 20 rows calls finishLoadMoreWithNoMoreData().
 */
public class MyFollowActivity extends BaseHeadActivity {
    public static final int PAGE_START = 0;
    /**
     * Read by loadFollows when the request is built; that method only reads it.
     */
    public int pageIndex = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FollowAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_recycle_view_with_refresh);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.myFocus), true);
        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FollowAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Only the remove view and the avatar report child clicks, and both go to the same
        // listener.
        adapter.addChildClickViewIds(R.id.tv_remove);
        adapter.addChildClickViewIds(R.id.iv_head);
        adapter.setOnItemChildClickListener(new SwitchCallbackListener(this, 4));
        // Pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new SwitchCallbackListener(this, 7));
        refreshLayout.setOnLoadMoreListener(new MultiCallbackHandler(this, 5));
        loadFollows(true);
        showLoadingLayout();
        // Posts UiRunnable with code 3 to run on the RecyclerView's queue after 500 ms.
        recyclerView.postDelayed(new UiRunnable(this, 3),500);
    }

    /**
     * With refresh true the response replaces all rows and turns load-more back on; with false it
     * appends. pageIndex is read here, not advanced.
     */
    public final void loadFollows(boolean refresh) {

        int page = pageIndex;
        JsonCallback callback = new JsonCallback<List<Follow>>() {
            @Override
            public final void onSuccess(int code, String msg, List<Follow> data) {
                List<Follow> follows = (List<Follow>) data;
                // Requires both a zero code and a non-null list, so the null checks in the branch
                // below are not needed.
                if (code == 0 && follows != null) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if (follows.size() == 0) {
                            // An empty first page shows the noFocus text instead of the list.
                            showEmptyLayout(getString(R.string.noFocus));
                        }else {
                            showContentLayout();
                            adapter.setNewData(follows);
                        }
                    }
                    else {
                        refreshLayout.finishLoadMore();
                        // Appends into the adapter's own list and reports only the new range. For
                        // example, 40 shown rows plus a 5-row page notifies 5 items from position
                        // 40, and then paging ends.
                        List<Follow> olds = adapter.getData();
                        int oldSize = olds.size();
                        olds.addAll(follows);
                        adapter.notifyItemRangeInserted(oldSize, follows.size());
                    }
                    // Fewer than 20 rows, including 0, calls finishLoadMoreWithNoMoreData().
                    if (follows.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                else {
                    // A failure code or null list closes the pending animation and shows the
                    // message layout, even after a failed load-more.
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
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/follow/list");
        HashMap<String, Object> params = RequestHelper.createParams();
        params.put("page", page);
        RequestHelper.request("", url, params, callback);
    }
}
