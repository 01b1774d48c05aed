/*
 * Handles the bank-list reply for BankCardDialog2. A non-zero code shows the server message as a
 * toast. A null or empty list shows the no-list toast and leaves the current rows in place.
 * Otherwise the dialog adapter's data is replaced with the returned cards.
 */
package com.live.fox.ui.dialog;

import com.live.fox.data.entity.BankInfo;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class BankListCallback extends JsonCallback<List<BankInfo>> {
    public final BankCardDialog2 dialog;

    public BankListCallback(BankCardDialog2 bankCardDialog) {
        this.dialog = bankCardDialog;
    }

    @Override // com.live.fox.common.JsonCallback
    public final void onSuccess(int i, String str, List<BankInfo> obj) {
        List<BankInfo> list = obj;
        if (i != 0) {
            ToastUtils.showToast(str);
            return;
        }
        BankCardDialog2 bankCardDialog = this.dialog;
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(bankCardDialog.getString(R.string.noList));
        } else {
            bankCardDialog.adapter.setNewData(list);
        }
    }
}
