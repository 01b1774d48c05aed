/*
 * Applies the reply to a totals request from RecordTotalFragment.loadTotals. The summary totals
 * are written into the fragment's text views. The page of per-session rows then either replaces
 * the list (refresh) or is appended to it (load more), and the matching SmartRefreshLayout
 * animation is ended. The refresh flag, fixed at construction, picks between these two modes for a
 * single request.
 */
package app.record;

import android.view.View;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.MoneyFormatUtils;


public final class RecordTotalCallback extends JsonCallback<ZbjlBean> {
    public final RecordTotalFragment fragment;
    /**
     * True for a first-page or re-query load, false for a load-more page.
     */
    public final boolean refresh;

    public RecordTotalCallback(RecordTotalFragment recordTotalFragment, boolean z10) {
        this.fragment = recordTotalFragment;
        this.refresh = z10;
    }

    @Override
    public final void onSuccess(int i10, String str, ZbjlBean obj) {
        ZbjlBean zbjlBean = (ZbjlBean) obj;
        RecordTotalFragment recordTotalFragment = this.fragment;
        View view = recordTotalFragment.loadingView;
        if (view != null) {
            view.setVisibility(8);
        }
        // Error replies end the spinner and show the server's message, and the totals already on
        // screen are left unchanged.
        if (i10 != 0) {
            finishLoading(recordTotalFragment);
            recordTotalFragment.showEmptyView(str);
            return;
        }
        // With no body, every total is reset to "0", so figures from an earlier query are not left
        // showing.
        if (zbjlBean == null) {
            finishLoading(recordTotalFragment);
            recordTotalFragment.showEmptyView(recordTotalFragment.getString(R.string.empty_data));
            recordTotalFragment.totalTimeView.setText(String.format(recordTotalFragment.getString(R.string.total_live_time), "0"));
            recordTotalFragment.totalMoneyView.setText("0");
            recordTotalFragment.totalGiftView.setText("0");
            recordTotalFragment.cpView.setText("0");
            recordTotalFragment.lmView.setText("0");
            recordTotalFragment.moneySpinView.setText("0");
            recordTotalFragment.moneyBigSpinView.setText("0");
            recordTotalFragment.chatPayTotalView.setText("0");
            return;
        }
        // Totals are written before the rows are checked, so a reply with null or empty rows still
        // updates the summary.
        recordTotalFragment.totalTimeView.setText(String.format(recordTotalFragment.getString(R.string.total_live_time), zbjlBean.getHeartTime()));
        recordTotalFragment.totalMoneyView.setText(MoneyFormatUtils.formatMoney(zbjlBean.getToTalffml()));
        recordTotalFragment.totalGiftView.setText(MoneyFormatUtils.formatMoney(zbjlBean.getToTalMl()));
        recordTotalFragment.cpView.setText(MoneyFormatUtils.formatMoney(zbjlBean.getToTalcpStatement()));
        recordTotalFragment.lmView.setText(MoneyFormatUtils.formatMoney(zbjlBean.getToTalVoice()));
        recordTotalFragment.moneySpinView.setText(MoneyFormatUtils.formatMoney(zbjlBean.toTalRoule));
        recordTotalFragment.moneyBigSpinView.setText(MoneyFormatUtils.formatMoney(zbjlBean.toTalRoulette));
        recordTotalFragment.chatPayTotalView.setText(MoneyFormatUtils.formatMoney(zbjlBean.toTalChatpay));
        if (zbjlBean.getJsons() == null) {
            finishLoading(recordTotalFragment);
            recordTotalFragment.showEmptyView(recordTotalFragment.getString(R.string.empty_data));
            return;
        }
        // Load-more appends to the existing rows. Refresh replaces them, re-enables load-more and
        // switches from the loading view to the content view.
        if (!this.refresh) {
            recordTotalFragment.refreshLayout.finishLoadMore();
            recordTotalFragment.adapter.addData(zbjlBean.getJsons());
        } else {
            if (zbjlBean.getJsons().size() == 0) {
                recordTotalFragment.showEmptyView(recordTotalFragment.getString(R.string.empty_data));
            } else {
                recordTotalFragment.refreshLayout.finishRefresh();
                recordTotalFragment.refreshLayout.setEnableLoadMore(true);
                recordTotalFragment.showContentView();
                recordTotalFragment.adapter.setNewData(zbjlBean.getJsons());
            }
        }
        // Fewer than a full page means there is nothing more to load
        if (zbjlBean.getJsons().size() < 10) {
            // For example, a page of 7 rows marks the list as finished, while exactly 10 rows
            // leaves load-more active for another page.
            recordTotalFragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Ends the animation this request started: the pull-to-refresh one in refresh mode, the
     * load-more one otherwise.
     */
    private void finishLoading(RecordTotalFragment recordTotalFragment) {
        if (this.refresh) {
            recordTotalFragment.refreshLayout.finishRefresh();
        } else {
            recordTotalFragment.refreshLayout.finishLoadMore();
        }
    }
}
