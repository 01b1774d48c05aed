/*
 * Binds each Withdraw to a record row showing the formatted card number, creation date, cash
 * amount with the session's currency symbol, and a coloured status. The status strings come from
 * the owning fragment.
 */
package app.moneyout;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.Withdraw;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StringUtils;

import app.config.SessionState;

import java.util.ArrayList;

/**
 * Rows of the gold and family withdrawal records (WithdrawFragment types 1 and 4): card, date,
 * amount and status, as WithdrawRecordAdapter shows them for the anchor's withdrawals.
 */
public final class WithdrawAdapter extends BaseQuickAdapter<Withdraw, BaseViewHolder> {
    /**
     * Used only to look up status strings.
     */
    public final WithdrawFragment fragment;

    public WithdrawAdapter(WithdrawFragment fragment, ArrayList<Withdraw> data) {
        // The list passed in becomes the adapter's data.
        super(R.layout.item_moneyoutrecord, data);
        this.fragment = fragment;
    }

    @Override
    public final void convert(BaseViewHolder helper, Withdraw item) {
        helper.setText(R.id.tv_des, StringUtils.formatCardNo(item.getCardNo()));
        helper.setText(R.id.tv_date, DateUtils.formatDate(item.getGmtCreate()));
        // The currency symbol follows the amount, read from SessionState on each bind.
        helper.setText(R.id.tv_money, MoneyFormatUtils.formatCash(item.getCash()) + SessionState.getCurrencySymbol());
        // Paid (1, 5) in grey; refused (2), under review (0, 3, 4, 7) and failed (6) in red.
        if (item.getStatus() == 5 || item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#949494"));
            helper.setText(R.id.tv_status, fragment.getString(R.string.yifafang));
        } else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));
            // The colour is set first, so statuses 2, 0, 3, 4, 6 and 7 all share the red before
            // their text is picked.
            if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status, fragment.getString(R.string.refuse));
            } else if (item.getStatus() == 0 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 7) {
                helper.setText(R.id.tv_status, fragment.getString(R.string.tab_change_reviewing));
            } else if (item.getStatus() == 6) {
                helper.setText(R.id.tv_status, fragment.getString(R.string.withdraw_failed));
            }
        }
    }
}
