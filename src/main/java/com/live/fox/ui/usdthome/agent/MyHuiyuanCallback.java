/*
 * Applies one page of the member list to the adapter: it replaces the rows on refresh and appends
 * them on load more. It ends the matching refresh or load-more animation whether the request
 * succeeded or not.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.MyHuiyuanBean;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class MyHuiyuanCallback extends JsonCallback<List<MyHuiyuanBean>> {
    public final MyHuiyuanActivity activity;
    public final boolean refresh;

    /**
     * Without a flag, the callback acts as a refresh.
     */
    public MyHuiyuanCallback(MyHuiyuanActivity activity) {
        this.activity = activity;
        refresh = true;
    }

    /** refresh false appends the rows after the ones shown (load more). */
    public MyHuiyuanCallback(MyHuiyuanActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int code, String msg, List<MyHuiyuanBean> data) {
        if (code == 0) {
            if (refresh) {
                activity.refreshLayout.finishRefresh();
                activity.refreshLayout.setEnableLoadMore(true);
                // The empty view is shown, but setNewData still runs afterwards, so an empty first
                // page also clears the earlier rows.
                if (data == null || data.size() == 0) {
                    EmptyViewUtils.showEmptyView(activity.recyclerView, activity.adapter);
                }
                activity.adapter.setNewData(data);
            } else {
                activity.refreshLayout.finishLoadMore();
                if (data != null) {
                    activity.adapter.addData(data);
                }
            }
            // 不足一页，没有更多数据
            if (data != null && data.size() < 10) {
                // Fewer than 10 rows marks the end of the list. A null list skips this check and
                // leaves load more active.
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refresh) {
                activity.refreshLayout.finishRefresh();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
            // Failures keep the current rows and only show the server message.
            ToastUtils.showShort(msg);
        }
    }
}
