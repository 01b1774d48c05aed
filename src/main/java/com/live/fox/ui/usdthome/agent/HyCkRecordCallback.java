/*
 * Applies one page of asset records to the list: it replaces the rows on refresh and appends them
 * on load more. It closes the matching refresh or load-more animation on both success and failure.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class HyCkRecordCallback extends JsonCallback<HyCkRecordBean> {
    public final HyCkRecordActivity activity;
    public final boolean refresh;

    public HyCkRecordCallback(HyCkRecordActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int code, String msg, HyCkRecordBean data) {
        if (code == 0) {
            // data is dereferenced without a check, so a response with code 0 must carry a body.
            List<HyCkRecordBean.CenterUserAssetsPlusVOSBean> centerUserAssetsPlusVOS = data.centerUserAssetsPlusVOS;
            if (refresh) {
                activity.refreshLayout.finishRefresh();
                // Load more is re-enabled on each successful refresh, so a list that earlier
                // reached the no-more-data state can page again.
                activity.refreshLayout.setEnableLoadMore(true);
                if (null != centerUserAssetsPlusVOS && centerUserAssetsPlusVOS.size() != 0) {
                    activity.adapter.setNewData(centerUserAssetsPlusVOS);
                } else {
                    // An empty or null first page shows the empty view instead of calling
                    // setNewData.
                    EmptyViewUtils.showEmptyView(activity.recyclerView, activity.adapter);
                }
            } else {
                activity.refreshLayout.finishLoadMore();
                if (centerUserAssetsPlusVOS != null) {
                    activity.adapter.addData(centerUserAssetsPlusVOS);
                }
            }
            // 不足一页，没有更多数据
            if (centerUserAssetsPlusVOS != null && centerUserAssetsPlusVOS.size() < 10) {
                // The page size is 10. A page of 7 rows, or of 0, ends paging, while exactly 10
                // rows leaves load more active.
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refresh) {
                activity.refreshLayout.finishRefresh();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
            // On failure the server message is shown and the list is left untouched.
            ToastUtils.showShort(msg);
        }
    }
}
