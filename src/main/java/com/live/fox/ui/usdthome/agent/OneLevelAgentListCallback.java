/*
 * Handles the server reply for the first-level agent list in XiajiDailiActivity. On code 0 it
 * shows the total and sets the empty view when the page has no rows. It then replaces the list
 * after a refresh or appends to it after a load-more, and marks the end of data on a short page.
 * On any other code it only ends the pending refresh or load-more and toasts the server message.
 * The refresh flag passed at construction must match the gesture that started the request.
 */
package com.live.fox.ui.usdthome.agent;

import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class OneLevelAgentListCallback extends JsonCallback<XiajiDailiBean> {
    public final XiajiDailiActivity activity;
    public final boolean refresh;

    public OneLevelAgentListCallback(XiajiDailiActivity xiajiDailiActivity, boolean refresh) {
        super();
        this.activity = xiajiDailiActivity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int i, String str, XiajiDailiBean obj) {
        XiajiDailiBean xiajiDailiBean = (XiajiDailiBean) obj;
        if (i == 0) {
            XiajiDailiActivity xiajiDailiActivity = this.activity;
            // The plain count is overwritten right away by the formatted label; e.g. totalNum 7
            // passes the onedailinum label and ": 7" to format_two.
            xiajiDailiActivity.tv_dailinum.setText(String.valueOf(xiajiDailiBean.totalNum));
            TextView textView = xiajiDailiActivity.tv_dailinum;
            String string = xiajiDailiActivity.getString(R.string.format_two);
            Object[] args = {xiajiDailiActivity.getString(R.string.onedailinum), ": " + xiajiDailiBean.totalNum};
            textView.setText(String.format(string, args));
            List<XiajiDailiBean.ProxyBelowListListBean> list = xiajiDailiBean.proxyBelowListList;
            if (list == null || list.size() == 0) {
                // The empty view is attached for a null or empty page on refresh and load-more
                // alike.
                EmptyViewUtils.setEmptyView(xiajiDailiActivity.rcl_myhuiyuan, xiajiDailiActivity.frDlOneAdapter);
            }
            // On refresh the layout finishes refreshing and may load more before the data is replaced.
            // When loading more, the load finishes before the data is appended.
            if (this.refresh) {
                xiajiDailiActivity.refresh_myhuiyuan.finishRefresh();
                xiajiDailiActivity.refresh_myhuiyuan.setEnableLoadMore(true);
                xiajiDailiActivity.frDlOneAdapter.setNewData(list);
            } else {
                xiajiDailiActivity.refresh_myhuiyuan.finishLoadMore();
                if (list != null) {
                    xiajiDailiActivity.frDlOneAdapter.addData(list);
                }
            }
            // A page under 10 items means no more data; 10 or more items, or a null list, does not.
            if (list != null && list.size() < 10) {
                xiajiDailiActivity.refresh_myhuiyuan.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A failed reply still ends whichever state the layout is in, refresh or load-more,
            // before the toast.
            if (this.refresh) {
                this.activity.refresh_myhuiyuan.finishRefresh();
            } else {
                this.activity.refresh_myhuiyuan.finishLoadMore();
            }
            ToastUtils.showShort(str);
        }
    }
}
