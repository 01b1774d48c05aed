/*
 * Fills the withdrawal screen from a game statement reply. On code 0 with a statement, the
 * statement is kept on the activity, the withdrawable amount is derived and rounded, and each
 * statement total is scaled by the session currency code and written into its text view with the
 * currency symbol. Activity prizes are shown as coins with the gold label instead. Any failure
 * shows msg and closes the screen.
 */
package app.moneyout;

import android.text.Html;
import android.view.View;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.GameStatement;
import com.live.fox.data.entity.User;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import app.config.SessionState;
import com.live.fox.manager.UserManager;

import java.math.BigDecimal;

public final class MoneyOutStatementCallback extends JsonCallback<GameStatement> {
    public final MoneyOutActivity activity;

    public MoneyOutStatementCallback(MoneyOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, GameStatement data) {
        GameStatement statement = (GameStatement) data;
        activity.hideLoading();
        // A code of 0 with null data takes the failure branch, so the screen closes.
        if (code == 0 && null != statement) {
            activity.statement = statement;
            User user = UserManager.getUser();
            // This balance comes from the stored user, not from the statement.
            activity.moneyText.setText(MoneyFormatUtils.formatAmount(user.getGoldCoin()));
            // Only a statement marked withdrawable gets an amount; it is coin times the parsed
            // currency code, rounded half up to 2 places, then cut down. E.g. 1234.567 coins and a
            // code of 10 give 12345.67, then 12000.
            activity.withdrawMoney = statement.isWithdraw() ?
                    new BigDecimal(String.valueOf(statement.getGoinCoin()))
                            .multiply(new BigDecimal(String.valueOf(Double.parseDouble(SessionState.getCurrencyCode()))))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                    : 0.0d;
            // 向下取1000的整数倍
            activity.withdrawMoney = (long) (activity.withdrawMoney / 1000) * 1000;
            activity.balanceText.setText(String.format(activity.getString(R.string.withdrawal_amount), MoneyFormatUtils.formatAmount(activity.withdrawMoney), SessionState.getCurrencySymbol()));
            // These lines use Integer.parseInt, so the currency code must be a whole number here,
            // while the line above accepts decimals.
            activity.allStatementText.setText(String.format(activity.getString(R.string.historyBill),
                    MoneyFormatUtils.formatAmount(activity.statement.getAllStatement() * Integer.parseInt(SessionState.getCurrencyCode())), SessionState.getCurrencySymbol()));
            activity.currentStatementText.setText(String.format(activity.getString(R.string.currentBill),
                    MoneyFormatUtils.formatAmount(activity.statement.getAllNowStatement() * Integer.parseInt(SessionState.getCurrencyCode())), SessionState.getCurrencySymbol()));
            activity.needStatementText.setText(String.format(activity.getString(R.string.withdraw_tip),
                    MoneyFormatUtils.formatAmount(activity.statement.getNeedStatement() * Integer.parseInt(SessionState.getCurrencyCode())), SessionState.getCurrencySymbol()));
            // Activity prize amounts are not scaled by the currency code; they use the coin format
            // and the gold label.
            activity.activityCoinText.setText(String.format(activity.getString(R.string.activity_prize),
                    MoneyFormatUtils.formatCoin(activity.statement.getActivityGoinCoin()), activity.getString(R.string.gold)));
            activity.activityCoinRecordText.setText(String.format(activity.getString(R.string.activity_prize_turnover),
                    MoneyFormatUtils.formatCoin(activity.statement.getActivityGoinCoinRecord()), activity.getString(R.string.gold)));
            // historyBill text is filled but its visibility is not changed here.
            activity.balanceText.setVisibility(View.VISIBLE);
            activity.currentStatementText.setVisibility(View.VISIBLE);
            activity.needStatementText.setVisibility(View.VISIBLE);
            // The rules area is only shown when there is content, and it is rendered as HTML; with
            // no content its visibility stays as it was.
            if (!StringUtils.isEmpty(activity.statement.getWithDrawContent())) {
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.ruleText.setText(Html.fromHtml(activity.statement.getWithDrawContent()));
            }
        } else {
            ToastUtils.show(msg);
            activity.finish();
        }
    }
}
