/*
 * Handles the delete icon on a row of the bet list. When only one bet is left, it asks for
 * confirmation in a dialog and does not delete. Otherwise it unchecks the matching entries in the
 * activity's grouped bets, refreshes the fragments, removes the bet, and updates the count, the
 * amount and the total.
 */
package app.lottery.bet;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.xusdt.CpBean;
import com.live.fox.data.entity.xusdt.CpTzBean;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;
import com.live.fox.ui.usdthome.cp.FishFragment;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.List;

public final class BetItemDeleteClickListener implements OnItemChildClickListener {

    private final LotteryBetActivity activity;
    private final List tzList;
    private final TextView countText;
    private final TextView amountText;

    public BetItemDeleteClickListener(LotteryBetActivity activity, List tzList, TextView countText, TextView amountText) {
        this.activity = activity;
        this.tzList = tzList;
        this.countText = countText;
        this.amountText = amountText;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
        // Clicks on any other child view of the row are ignored.
        if (view.getId() == R.id.iv_item_cptz_delete) {
            // With one bet left nothing is removed here, and the dialog's listener decides what
            // happens on confirm.
            if (this.tzList.size() == 1) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, this.activity.getResources().getString(com.live.bw.R.string.setting_tip), this.activity.getResources().getString(com.live.bw.R.string.surecleartz));
                confirmDialog.listener = new androidx.fragment.app.c_2(19, this.activity, confirmDialog);
                confirmDialog.show();
            } else {
                // Entries are matched by id between each CpBean and the clicked CpTzBean, so every
                // grouped entry with that id is unchecked.
                if (this.activity.getGroupedBets() != null && this.activity.getGroupedBets().size() > 0) {
                    for (int groupIndex = 0; groupIndex < this.activity.getGroupedBets().size(); ++groupIndex) {
                        for (int itemIndex = 0; itemIndex < ((List) this.activity.getGroupedBets().get(groupIndex)).size(); ++itemIndex) {
                            if (((CpBean) ((List) this.activity.getGroupedBets().get(groupIndex)).get(itemIndex)).id == ((CpTzBean) this.tzList.get(i)).id) {
                                ((CpBean) ((List) this.activity.getGroupedBets().get(groupIndex)).get(itemIndex)).isCheck = false;
                                for (int fragmentIndex = 0; fragmentIndex < this.activity.getFragments().size(); ++fragmentIndex) {
                                    ((FishFragment) this.activity.getFragments().get(groupIndex)).refreshAdapters();
                                }
                            }
                        }
                    }
                }
                // The removal comes after the id search because the search reads tzList at index
                // i.
                this.tzList.remove(i);
                this.countText.setText((CharSequence) ("" + this.tzList.size()));
                // At least one bet remains after the removal, so get(0) is valid. The amount takes
                // the first bet's money and zhushu for all bets. For example, 3 bets at 10 with
                // zhushu 2 show 60.
                this.amountText.setText((CharSequence) ("" + this.tzList.size() * ((CpTzBean) this.tzList.get(0)).money * ((CpTzBean) this.tzList.get(0)).zhushu));
                this.activity.getBetAdapter().setList(this.tzList);
                this.activity.updateBetTotal();
            }
        }
    }
}
