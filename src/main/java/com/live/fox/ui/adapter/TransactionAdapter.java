/*
 * Fills one row per asset record with its coin amount, creation time and transaction number,
 * formatted by the shared money and date helpers.
 */
package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;

/**
 * Rows of the asset records (TransactionActivity): amount, time and order number; a tap opens the
 * record's detail.
 */
public class TransactionAdapter extends BaseQuickAdapter<TransactionEntity.CenterUserAssetsPlus, BaseViewHolder> {

    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }

    /**
     * Declared final, so subclasses keep this binding.
     */
    @Override
    public final void convert(BaseViewHolder helper, TransactionEntity.CenterUserAssetsPlus item) {
        helper.setText(R.id.tv_transaction_amount, MoneyFormatUtils.format(item.getGoldCoin()));
        helper.setText(R.id.tv_transaction_time, DateUtils.formatDateTime(item.getGmtCreate()));
        // The order number is shown exactly as the entity holds it, with no formatting.
        helper.setText(R.id.tv_transaction_trn, item.getTrn());
    }
}
