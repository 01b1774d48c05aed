/*
 * Binds one WithdrawForShare record to each item_moneyoutrecord row: a masked card number, the
 * formatted update time, the amount followed by the session currency symbol, and a status label.
 * Status labels are resolved through the owning fragment's getString, which needs that fragment to
 * be attached.
 */
package app.moneyout;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.ArrayList;

import app.config.SessionState;

public final class ShareWithdrawAdapter extends BaseQuickAdapter {
    public final WithdrawFragment fragment;

    public ShareWithdrawAdapter(WithdrawFragment withdrawFragment, ArrayList arrayList) {
        super(R.layout.item_moneyoutrecord, arrayList);
        this.fragment = withdrawFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The data list is untyped, so each item is cast here; an item of any other type throws,
        // and the catch below absorbs it.
        WithdrawForShare withdrawForShare = (WithdrawForShare) obj;
        try {
            StringBuilder sb2 = new StringBuilder();
            // Only the first and last four characters are shown, e.g. "6222000011112222" becomes
            // "6222 **** 2222". A shorter or null card number leaves the description blank.
            if (withdrawForShare.getCardNo() != null && withdrawForShare.getCardNo().length() >= 4) {
                sb2.append(withdrawForShare.getCardNo().substring(0, 4));
                sb2.append(" **** ");
                sb2.append(withdrawForShare.getCardNo().substring(withdrawForShare.getCardNo().length() - 4));
            }
            baseViewHolder.setText(R.id.tv_des, sb2.toString());
            baseViewHolder.setText(R.id.tv_date, DateUtils.formatDate(withdrawForShare.getUpdateTime()));
            // The currency symbol is appended straight after the formatted number, with no space
            // between them.
            baseViewHolder.setText(R.id.tv_money, MoneyFormatUtils.formatMoney(withdrawForShare.getAmount()) + SessionState.getCurrencySymbol());
            // The nested checks pick the label. Status 1 or 5 falls through to the passed label at
            // the end, 0 or 7 to pending review, and 2 or 6 to rejected. Any other value writes a
            // single space. For example, status 7 fails the check against 7 and drops to the
            // pending branch.
            if (withdrawForShare.getStatus() != 1) {
                if (withdrawForShare.getStatus() != 5) {
                    if (withdrawForShare.getStatus() != 0) {
                        if (withdrawForShare.getStatus() != 7) {
                            if (withdrawForShare.getStatus() != 2) {
                                if (withdrawForShare.getStatus() != 6) {
                                    baseViewHolder.setText(R.id.tv_status, " ");
                                    return;
                                }
                            }
                            baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));
                            baseViewHolder.setText(R.id.tv_status, this.fragment.getString(com.live.bw.R.string.rejected));
                            return;
                        }
                    }
                    baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));
                    baseViewHolder.setText(R.id.tv_status, this.fragment.getString(com.live.bw.R.string.pending_review));
                    return;
                }
            }
            baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#949494"));
            baseViewHolder.setText(R.id.tv_status, this.fragment.getString(com.live.bw.R.string.passed));
        } catch (Exception e10) {
            // An exception anywhere in binding ends here, and the fields already set keep their
            // new values.
            e10.getStackTrace();
        }
    }
}
