/*
 * Binds each BankInfo row into item_my_bankcard and reads and writes state on the owning
 * BankCardDialog2. The row whose card number equals the dialog's cardNo gets the highlighted
 * background, and every other row gets the plain white one. Every bind also copies that row's
 * mobile and true name onto the dialog, so after a pass those two fields hold the values of the
 * last row bound.
 */
package com.live.fox.ui.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StringUtils;

import java.util.ArrayList;

public final class BankCardAdapter2 extends BaseQuickAdapter {
    public final BankCardDialog2 dialog;

    public BankCardAdapter2(BankCardDialog2 bankCardDialog, ArrayList arrayList) {
        super(R.layout.item_my_bankcard, arrayList);
        this.dialog = bankCardDialog;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BankInfo bankInfo = (BankInfo) obj;
        // The dialog's cardNo must be set before rows bind, because equals is called on it.
        BankCardDialog2 bankCardDialog = this.dialog;
        // highlight the currently selected card
        if (bankCardDialog.cardNo.equals(bankInfo.getCardNo())) {
            baseViewHolder.getView(R.id.ll_p).setBackgroundResource(R.drawable.bankbgb);
        } else {
            baseViewHolder.getView(R.id.ll_p).setBackgroundResource(R.drawable.shape_white_radius_20);
        }
        // These are written on every bind, not only for the selected card, so scrolling changes
        // which row's values the dialog holds.
        bankCardDialog.mobile = bankInfo.getMobile();
        bankCardDialog.trueName = bankInfo.getTrueName();
        baseViewHolder.setText(R.id.tv_bankname, bankInfo.getBankName());
        // Only the masked form of the card number is shown.
        baseViewHolder.setText(R.id.tv_cardtopno, StringUtils.maskCardNumber(bankInfo.getCardNo()));
        ImageLoader.loadImage(bankCardDialog.requireContext(), bankInfo.getLogs(), (ImageView) baseViewHolder.getView(R.id.iv_));
    }
}
