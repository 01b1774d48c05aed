package com.live.fox.ui.usdthome.agent;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

/**
 * Same handling as TwoLevelAgentListCallback, except that the caller chooses between refresh and
 * append.
 */
public final class TwoLevelAgentRefreshCallback extends JsonCallback {
    public final boolean refresh;
    public final XiajiDailiActivity activity;

    public TwoLevelAgentRefreshCallback(XiajiDailiActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int code, String msg, Object data) {
        XiajiDailiActivity activity = this.activity;
        XiajiDailiBean bean = (XiajiDailiBean) data;
        // Non-zero codes are ignored.
        if (code != 0) {
            return;
        }
        activity.dailiNumText2.setText(String.format(activity.getString(R.string.format_two), activity.getString(R.string.twojidlnum), ": " + bean.totalNum));
        List<XiajiDailiBean.ProxyBelowListListBean> dataList = bean.proxyBelowListList;
        // An empty or null list sets the empty view, and the adapter update below still runs.
        if (dataList == null || dataList.size() == 0) {
            EmptyViewUtils.setEmptyView(activity.recyclerView2, activity.twoLevelAdapter);
        }
        if (refresh) {
            activity.refreshLayout2.e();
            activity.refreshLayout2.f(true);
            activity.twoLevelAdapter.setNewData(dataList);
        } else {
            activity.refreshLayout2.a();
            List<XiajiDailiBean.ProxyBelowListListBean> currentData = activity.twoLevelAdapter.getData();
            activity.twoLevelAdapter.addData(dataList);
            activity.twoLevelAdapter.notifyItemRangeInserted(currentData.size(), dataList.size());
        }
        // A page of fewer than 10 items triggers p(); a null list skips it.
        if (dataList != null && dataList.size() < 10) {
            activity.refreshLayout2.p();
        }
    }
}
