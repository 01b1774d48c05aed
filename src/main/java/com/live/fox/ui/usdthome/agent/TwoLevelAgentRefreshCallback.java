/*
 * Handles second-level agent list replies for XiajiDailiActivity, with the refresh flag chosen by
 * the caller. On success it updates the total label and sets the empty view for a null or empty
 * page. It then replaces or appends rows and flags the last page. On failure it ends the pending
 * gesture and toasts the message. It follows OneLevelAgentListCallback step for step, but on the
 * second panel's views and adapter.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class TwoLevelAgentRefreshCallback extends JsonCallback<XiajiDailiBean> {
    public final boolean refresh;
    public final XiajiDailiActivity activity;

    public TwoLevelAgentRefreshCallback(XiajiDailiActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int code, String msg, XiajiDailiBean data) {
        XiajiDailiActivity activity = this.activity;
        XiajiDailiBean bean = (XiajiDailiBean) data;
        // Non-zero codes finish the refresh or load-more and show the server message.
        if (code != 0) {
            if (refresh) {
                activity.refresh_myhuiyuan1.finishRefresh();
            } else {
                activity.refresh_myhuiyuan1.finishLoadMore();
            }
            ToastUtils.showShort(msg);
            return;
        }
        // format_two receives the twojidlnum label and ": " plus totalNum, so totalNum 3 supplies
        // ": 3".
        activity.tv_dailinum1.setText(String.format(activity.getString(R.string.format_two), activity.getString(R.string.twojidlnum), ": " + bean.totalNum));
        List<XiajiDailiBean.ProxyBelowListListBean> dataList = bean.proxyBelowListList;
        if (dataList == null || dataList.size() == 0) {
            EmptyViewUtils.setEmptyView(activity.rcl_myhuiyuan1, activity.frDlTwoAdapter);
        }
        // A refresh ends the refresh state and turns load-more back on before replacing the rows;
        // a load-more ends its state and appends only a non-null page.
        if (refresh) {
            activity.refresh_myhuiyuan1.finishRefresh();
            activity.refresh_myhuiyuan1.setEnableLoadMore(true);
            activity.frDlTwoAdapter.setNewData(dataList);
        } else {
            activity.refresh_myhuiyuan1.finishLoadMore();
            if (dataList != null) {
                activity.frDlTwoAdapter.addData(dataList);
            }
        }
        // A page of fewer than 10 items means no more data; a null list skips it.
        if (dataList != null && dataList.size() < 10) {
            activity.refresh_myhuiyuan1.finishLoadMoreWithNoMoreData();
        }
    }
}
