/*
 * Binds each bank card entry to a row of the item_my_bankcard layout for the host BankCardDialog.
 * The row whose card number equals the host's cardNo gets the highlighted background, and every
 * row shows the bank name, the formatted card number and the logo.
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

public final class BankCardAdapter extends BaseQuickAdapter {
    public final BankCardDialog host;

    public BankCardAdapter(BankCardDialog bankCardDialog, ArrayList arrayList) {
        super(R.layout.item_my_bankcard, arrayList);
        host = bankCardDialog;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        BankInfo bankInfo = (BankInfo) o;

        // host.cardNo must be non-null here. Each bind sets one of the two backgrounds, so a
        // recycled row never keeps a stale highlight.
        if (host.cardNo.equals(bankInfo.getCardNo())) {
            baseViewHolder.getView(R.id.ll_p).setBackgroundResource(R.drawable.bankbgb);
        } else {
            baseViewHolder.getView(R.id.ll_p).setBackgroundResource(R.drawable.shape_white_radius_20);
        }
        // Every bind overwrites the host's bankTag and bankTitle, so they end up holding the
        // values of the row bound last.
        host.bankTag = bankInfo.getMobile();
        host.bankTitle = bankInfo.getTrueName();
        baseViewHolder.setText(R.id.tv_bankname, bankInfo.getBankName());
        baseViewHolder.setText(R.id.tv_cardtopno, StringUtils.formatCardNo(bankInfo.getCardNo()));
        ImageView iv = (ImageView) baseViewHolder.getView(R.id.iv_);
        ImageLoader.load(host.requireContext(), bankInfo.getLogs(), iv);

    }
}
