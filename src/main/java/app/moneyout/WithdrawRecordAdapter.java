/*
 * Binds withdrawal records into list rows: card number, creation date and cash with the currency
 * symbol, plus a status label and colour picked from the record's status code. Layout and view ids
 * come from the imported R, while the status texts come from com.live.bw.R through the owner.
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

public final class WithdrawRecordAdapter extends BaseQuickAdapter<Withdraw, BaseViewHolder> {
    public final PlayerState owner;

    public WithdrawRecordAdapter(PlayerState owner, ArrayList<Withdraw> data) {
        // Each row uses item_moneyoutrecord, whose views include tv_des, tv_date, tv_money and
        // tv_status.
        super(R.layout.item_moneyoutrecord, data);
        this.owner = owner;
    }

    @Override
    public final void convert(BaseViewHolder helper, Withdraw item) {
        helper.setText(R.id.tv_des, StringUtils.formatCardNo(item.getCardNo()));
        helper.setText(R.id.tv_date, DateUtils.formatDate(item.getGmtCreate()));
        helper.setText(R.id.tv_money, MoneyFormatUtils.formatCash(item.getCash()) + SessionState.getCurrencySymbol());
        // Status 5 or 1 gets grey and the yifafang text; every other status gets pink.
        if (item.getStatus() == 5 || item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#949494"));
            helper.setText(R.id.tv_status, owner.getString(com.live.bw.R.string.yifafang));
        } else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#F68A92"));
            // 2 maps to refuse, 0, 3, 4 and 7 to reviewing, and 6 to failed. Any other value only
            // changes the colour, so a reused row keeps the status text it had before.
            if (item.getStatus() == 2) {
                helper.setText(R.id.tv_status, owner.getString(com.live.bw.R.string.refuse));
            } else if (item.getStatus() == 0 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 7) {
                helper.setText(R.id.tv_status, owner.getString(com.live.bw.R.string.tab_change_reviewing));
            } else if (item.getStatus() == 6) {
                helper.setText(R.id.tv_status, owner.getString(com.live.bw.R.string.withdraw_failed));
            }
        }
    }
}
