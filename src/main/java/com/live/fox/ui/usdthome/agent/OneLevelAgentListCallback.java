package com.live.fox.ui.usdthome.agent;

import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

/**
 * Result handler for the first-level list. refresh decides whether the page replaces or extends
 * the adapter's data.
 */
public final class OneLevelAgentListCallback extends JsonCallback {
    public final XiajiDailiActivity activity;
    public final boolean refresh;

    public OneLevelAgentListCallback(XiajiDailiActivity xiajiDailiActivity, boolean refresh) {
        super();
        this.activity = xiajiDailiActivity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int i, String str, Object obj) {
        XiajiDailiBean xiajiDailiBean = (XiajiDailiBean) obj;
        if (i == 0) {
            XiajiDailiActivity xiajiDailiActivity = this.activity;
            xiajiDailiActivity.dailiNumText.setText(String.valueOf(xiajiDailiBean.totalNum));
            TextView textView = xiajiDailiActivity.dailiNumText;
            String string = xiajiDailiActivity.getString(R.string.format_two);
            Object[] args = {xiajiDailiActivity.getString(R.string.onedailinum), ": " + xiajiDailiBean.totalNum};
            textView.setText(String.format(string, args));
            List<XiajiDailiBean.ProxyBelowListListBean> list = xiajiDailiBean.proxyBelowListList;
            // An empty or missing list shows the empty view, then still passes through the adapter
            // update.
            if (list == null || list.size() == 0) {
                EmptyViewUtils.setEmptyView(xiajiDailiActivity.recyclerView, xiajiDailiActivity.oneLevelAdapter);
            }
            // On refresh, e() and f(true) run on the layout before the data is replaced. When
            // loading more, a() runs before the data is appended.
            if (this.refresh) {
                xiajiDailiActivity.refreshLayout.e();
                xiajiDailiActivity.refreshLayout.f(true);
                xiajiDailiActivity.oneLevelAdapter.setNewData(list);
            } else {
                xiajiDailiActivity.refreshLayout.a();
                List<XiajiDailiBean.ProxyBelowListListBean> currentData = xiajiDailiActivity.oneLevelAdapter.getData();
                xiajiDailiActivity.oneLevelAdapter.addData(list);
                xiajiDailiActivity.oneLevelAdapter.notifyItemRangeInserted(currentData.size(), list.size());
            }
            // A page under 10 items triggers p(); 10 or more items, or a null list, does not.
            if (list != null && list.size() < 10) {
                xiajiDailiActivity.refreshLayout.p();
            }
        }
    }
}
