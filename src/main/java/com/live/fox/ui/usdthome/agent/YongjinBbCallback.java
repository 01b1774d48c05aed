package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.utils.MoneyFormatUtils;

import app.util.ApiConfig;

/**
 * Fills the commission report. On a non-zero code every view keeps its previous text.
 */
public final class YongjinBbCallback extends JsonCallback<YjbbBean> {
    public final YongjinBbActivity activity;

    public YongjinBbCallback(YongjinBbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, YjbbBean datas) {
        // datas is read without a null check, so a zero code must come with a body.
        if (code == 0) {
            // The response is stored on the activity before the views are filled.
            activity.reportData = datas;
            activity.commissionText.setText(MoneyFormatUtils.formatMoney("" + datas.commission));
            // belowTotalFee goes through formatFee, while the other amounts use formatMoney on a
            // string.
            activity.belowTotalFeeText.setText(MoneyFormatUtils.formatFee(datas.belowTotalFee));
            activity.commissionPercentText.setText(ApiConfig.formatNumber(datas.commissionPercent + "") + "%");
            activity.activeNumText.setText(datas.activeNum + "");
            activity.addUserNumText.setText(datas.addUserNum + "");

            activity.justifyNetWinText.setText(MoneyFormatUtils.formatMoney("" + datas.justifyNetWin));
            activity.lastMonthBalanceText.setText(MoneyFormatUtils.formatMoney("" + datas.lastMonthBalance));
            //团队净输赢
            activity.netWinText.setText(MoneyFormatUtils.formatMoney("" + datas.netWin));
            //公司收益
            activity.companyProfitText.setText(MoneyFormatUtils.formatMoney("" + datas.companyProfit));
            //平台费
            activity.platformFeeText.setText(MoneyFormatUtils.formatMoney("" + datas.platformFee));
            //账变
            activity.accountAdjustmentText.setText(MoneyFormatUtils.formatMoney("" + datas.accountAdjustment));
            //充值
            activity.totalRechargeText.setText(MoneyFormatUtils.formatMoney("" + datas.totalRecharge));
            //提现
            activity.totalWithdrawText.setText(MoneyFormatUtils.formatMoney("" + datas.totalWithdraw));
            activity.totalBalanceText.setText(MoneyFormatUtils.formatMoney("" + datas.totalBalance));
            activity.firstRechargeNumText.setText(datas.firstRechargeNum + "");
            //首充
            activity.firstRechargeMoneyText.setText(MoneyFormatUtils.formatMoney("" + datas.firstRechargeMoney));
            //佣金转入下月
            activity.transferNextMonthText.setText(MoneyFormatUtils.formatMoney("" + datas.transferNextMonth));
            //实际派发佣金
            activity.actualCommissionText.setText(MoneyFormatUtils.formatMoney("" + datas.actualCommission));
            //派发状态
            int status = datas.status;
            // Only statuses 0, 1 and 2 are handled. Any other value leaves statusText's color and
            // text unchanged.
            if (status == 0) {
                //未派发
                activity.statusText.setTextColor(Color.parseColor("#ff0000"));
                activity.statusText.setText("Chưa phát");
            } else if (status == 1) {
                //已派发
                activity.statusText.setTextColor(Color.parseColor("#00ff00"));
                activity.statusText.setText("Đã phát");
            } else if (status == 2) {
                //未结算
                activity.statusText.setTextColor(Color.parseColor("#333333"));
                activity.statusText.setText("Chưa kết toán");
            }
        }
    }
}
