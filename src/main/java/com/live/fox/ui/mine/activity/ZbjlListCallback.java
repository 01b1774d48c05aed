/*
 * Fills ZblbActivity's record screen from one page of the record reply, for either a refresh or a
 * load-more. The summary totals are set from the reply, or reset to 0 when the body is null. The
 * list is replaced on refresh and appended on load-more, and a short page tells the refresh layout
 * there is no more data. Any non-zero code clears the list and shows the server message in the
 * empty view.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.MoneyFormatUtils;


// 主播记录列表回调
public final class ZbjlListCallback extends JsonCallback<ZbjlBean>
{
    public final ZblbActivity activity;
    /**
     * true when the reply should replace the list and end the refresh animation; false when it is
     * the next page to append.
     */
    public final boolean refresh;
    public ZbjlListCallback(ZblbActivity activity, boolean refresh)
    {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int code, String msg, ZbjlBean o)
    {
        ZbjlBean data = (ZbjlBean) o;
        ZblbActivity activity = this.activity;
        // The dialog and the refresh animation end before the code is checked, so they also stop
        // on error replies.
        activity.dismissLoadingDialog();
        if (refresh)
        {
            activity.refreshLayout.finishRefresh();
        }
        if (code == 0)
        {
            // A null body with code 0 means no records: the list is emptied and every total is
            // shown as 0.
            if (data == null)
            {
                activity.recordAdapter.getData().clear();
                activity.recordAdapter.notifyDataSetChanged();
                activity.showEmptyView(activity.getString(R.string.empty_data));
                activity.totalLiveTimeView.setText(String.format(activity.getString(R.string.total_live_time), "0"));
                activity.totalFfmlView.setText("0");
                activity.totalMlView.setText("0");
                activity.totalCpStatementView.setText("0");
                activity.totalVoiceView.setText("0");
                activity.totalRouleView.setText("0");
                activity.totalRouletteView.setText("0");
                activity.totalChatPayView.setText("0");
            }
            else
            {
                // The totals are taken from the reply on every page, including load-more pages.
                activity.totalLiveTimeView.setText(String.format(activity.getString(R.string.total_live_time), data.getHeartTime()));
                activity.totalFfmlView.setText(MoneyFormatUtils.formatAmount(data.getToTalffml()));
                activity.totalRouleView.setText(MoneyFormatUtils.formatAmount(data.toTalRoule));
                activity.totalMlView.setText(MoneyFormatUtils.formatAmount(data.getToTalMl()));
                activity.totalCpStatementView.setText(MoneyFormatUtils.formatAmount(data.getToTalcpStatement()));
                activity.totalVoiceView.setText(MoneyFormatUtils.formatAmount(data.getToTalVoice()));
                activity.totalRouletteView.setText(MoneyFormatUtils.formatAmount(data.toTalRoulette));
                activity.totalChatPayView.setText(MoneyFormatUtils.formatAmount(data.toTalChatpay));
                // A missing record list empties the list even on load-more, and it skips the
                // short-page check below.
                if (data.getJsons() == null)
                {
                    activity.recordAdapter.getData().clear();
                    activity.recordAdapter.notifyDataSetChanged();
                    activity.showEmptyView(activity.getString(R.string.empty_data));
                }
                else
                {
                    if (refresh)
                    {
                        // An empty refresh page shows the empty view. The check below also ends
                        // load-more, since 0 is below 10.
                        if (data.getJsons().size() == 0)
                        {
                            activity.recordAdapter.getData().clear();
                            activity.recordAdapter.notifyDataSetChanged();
                            activity.showEmptyView(activity.getString(R.string.empty_data));
                        }
                        else
                        {
                            activity.refreshLayout.finishRefresh();
                            // Load-more is enabled again here because an earlier short page may
                            // have switched it off.
                            activity.refreshLayout.setEnableLoadMore(true);
                            activity.showContentView();
                            activity.recordAdapter.setNewData(data.getJsons());
                        }
                    }
                    else
                    {
                        // Load-more pages are appended after the existing rows.
                        activity.refreshLayout.finishLoadMore();
                        activity.recordAdapter.addData(data.getJsons());
                    }
                    // 不足一页时不再加载更多
                    if (data.getJsons().size() < 10)
                    {
                        // For example, a page of 7 rows ends paging. A page of exactly 10 leaves
                        // load-more on, so the next pull makes one more request.
                        activity.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }
        else
        {
            // On a failure code the existing rows are dropped as well, including on load-more.
            activity.recordAdapter.getData().clear();
            activity.recordAdapter.notifyDataSetChanged();
            activity.showEmptyView(msg);
        }
    }
}
