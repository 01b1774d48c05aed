/*
 * Fills a BankCardDialog's card list from a bank-info reply. A zero code with rows replaces the
 * adapter data. A zero code with a null or empty list shows the no-list toast and keeps the old
 * rows. Any other code toasts the server message.
 */
package com.live.fox.ui.dialog;

import com.live.fox.data.entity.BankInfo;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class ListCallback extends JsonCallback<List<BankInfo>> {

    public final BankCardDialog owner;

    public ListCallback(BankCardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public final void onSuccess(int code, String msg, List<BankInfo> data) {
        List<BankInfo> bankCardEntryList = data;
        if (code == 0) {
            if (bankCardEntryList == null || bankCardEntryList.size() == 0) {
                ToastUtils.show(owner.getString(R.string.noList));
            } else {
                owner.cardAdapter.setNewData(bankCardEntryList);
            }
        } else {
            ToastUtils.show(msg);
        }
    }
}
