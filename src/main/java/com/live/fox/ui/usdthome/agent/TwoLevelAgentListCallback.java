/*
 * Handles the server reply for the second-level agent list of XiajiDailiActivity. The constructor
 * fixes refresh to true, so a successful reply replaces the list and re-enables load-more. A reply
 * with a non-zero code returns before any view is touched. Otherwise its steps match the success
 * path of TwoLevelAgentRefreshCallback.
 */
package com.live.fox.ui.usdthome.agent;

import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

public final class TwoLevelAgentListCallback extends JsonCallback<XiajiDailiBean> {
    public final boolean refresh;
    public final XiajiDailiActivity activity;

    public TwoLevelAgentListCallback(XiajiDailiActivity activity) {
        super();
        this.activity = activity;
        this.refresh = true;
    }

    @Override
    public final void onSuccess(int code, String msg, XiajiDailiBean data) {
        XiajiDailiActivity activity = this.activity;
        XiajiDailiBean bean = (XiajiDailiBean) data;
        if (code != 0) {
            return;
        }

        TextView textView = activity.tv_dailinum1;
        String string = activity.getString(R.string.format_two);
        // format_two is filled with the twojidlnum label and ": " plus totalNum, e.g. ": 12" for
        // totalNum 12.
        Object[] args = new Object[2];
        args[0] = activity.getString(R.string.twojidlnum);
        args[1] = ": " + bean.totalNum;
        textView.setText(String.format(string, args));

        List<XiajiDailiBean.ProxyBelowListListBean> dataList = bean.proxyBelowListList;
        if (dataList == null || dataList.size() == 0) {
            EmptyViewUtils.setEmptyView(activity.rcl_myhuiyuan1, activity.frDlTwoAdapter);
        }
        // With refresh fixed to true, only this branch runs: the refresh ends, load-more is
        // re-enabled and the page becomes the whole list.
        if (refresh) {
            activity.refresh_myhuiyuan1.finishRefresh();
            activity.refresh_myhuiyuan1.setEnableLoadMore(true);
            activity.frDlTwoAdapter.setNewData(dataList);
        } else {
            activity.refresh_myhuiyuan1.finishLoadMore();
            activity.frDlTwoAdapter.addData(dataList);
        }
        // A page shorter than 10 items marks the layout as having no more data. Exactly 10 items does not, and
        // a null list skips this step.
        if (dataList != null && dataList.size() < 10) {
            activity.refresh_myhuiyuan1.finishLoadMoreWithNoMoreData();
        }
    }
}
