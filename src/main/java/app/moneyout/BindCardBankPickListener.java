/*
 * Handles a pick in the bank action sheet on the card-binding screen. The picked position indexes
 * the bank list given at construction; that entry's name goes into the activity's bank-name text
 * and its code into the activity's bankCode. Cancelling changes nothing.
 */
package app.moneyout;

import android.widget.TextView;

import com.live.fox.data.entity.BankInfoList;
import com.live.fox.ui.dialog.ActionSheetDialog;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;

import java.util.List;

public final class BindCardBankPickListener implements ActionSheetDialog.ActionSheetListener {
    public final BindCardActivity activity;
    public final List bankList;
    public BindCardBankPickListener(BindCardActivity activity, List bankList) {
        this.activity = activity;
        this.bankList = bankList;
    }

    @Override
    public final void onItemSelected(com.live.fox.ui.dialog.ActionSheetDialog dialog, com.live.fox.ui.dialog.ActionSheetDialog.ActionSheetItem item, int index) {
        TextView bankNameText = activity.bankNameText;
        // index must be a valid position in bankList, so the sheet's items have to be listed in
        // the same order as this list.
        bankNameText.setText(((BankInfoList) bankList.get(index)).getBankName());
        activity.bankCode = ((BankInfoList) bankList.get(index)).getBankCode();
    }

    @Override
    public final void onCancel(com.live.fox.ui.dialog.ActionSheetDialog dialog) {
    }
}
