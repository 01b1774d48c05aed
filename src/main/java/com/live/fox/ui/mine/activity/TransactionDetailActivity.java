/*
 * Shows one asset record passed in through the intent and lets the user copy its order number.
 * onCreate reads the record first and closes the screen if it is absent. Otherwise it fills the
 * title, amount, time and order number views. The copy button gets a ClickRouter, and showTrn does
 * the copying and the toast.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;

/**
 * One asset record opened from the transaction list (extra "Transaction Detail Key"): amount, time
 * and order number; the order number can be copied.
 */
public class TransactionDetailActivity extends BaseActivity {

    public TransactionEntity.CenterUserAssetsPlus detail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        detail = (TransactionEntity.CenterUserAssetsPlus) getIntent().getSerializableExtra("Transaction Detail Key");
        // Without this check, getGoldCoin and the other getters below would be called on null.
        // Finishing and returning skips all view setup.
        if (detail == null) {
            finish();
            return;
        }
        findViewById(R.id.common_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.common_title_title)).setText(getString(R.string.transaction_detail_title));
        ((TextView) findViewById(R.id.tv_detail_amount)).setText(MoneyFormatUtils.format(detail.getGoldCoin()));
        ((TextView) findViewById(R.id.tv_detail_time)).setText(DateUtils.formatDateTime(detail.getGmtCreate()));
        ((TextView) findViewById(R.id.tv_detail_trn)).setText(detail.getTrn());
        // The order number shown above comes from the same detail object, so what is copied
        // matches what is displayed.
        findViewById(R.id.tv_detail_copy).setOnClickListener(new ClickRouter(this, 5));
    }

    /** Copies the order number and says so. */
    public final void showTrn(String trn) {
        // The toast comes after the copy, so it reports a copy that has already been made.
        ClipboardUtils.copy(trn);
        ToastUtils.show(getString(R.string.thai_copied));
    }
}
