/*
 * Fills the commission report screen from one YjbbBean response and keeps that bean on the
 * activity as report. Money amounts go through MoneyFormatUtils, and the commission percent goes
 * through ApiConfig.formatNumber with a '%' suffix. The payout status sets both the text and its
 * colour.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.utils.MoneyFormatUtils;

import app.util.ApiConfig;

public final class YongjinBbCallback extends JsonCallback<YjbbBean> {
    public final YongjinBbActivity activity;

    public YongjinBbCallback(YongjinBbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, YjbbBean datas) {
        if (code == 0) {
            // datas is used without a null check, so a code 0 response must carry a body. Other
            // codes leave the screen unchanged.
            activity.report = datas;
            activity.tv_yjbb_yj.setText(MoneyFormatUtils.formatMoney("" + datas.commission));
            activity.tv_yjbb_xjyjfc.setText(MoneyFormatUtils.formatFee(datas.belowTotalFee));
            activity.tv_yjbb_yjbl.setText(ApiConfig.formatNumber(datas.commissionPercent + "") + "%");
            // Counts are concatenated with an empty string so that setText gets text rather than
            // an int resource id.
            activity.tv_yjbb_yjhyhy.setText(datas.activeNum + "");
            activity.tv_yjbb_xzhy.setText(datas.addUserNum + "");

            activity.tv_yjbb_czjsy.setText(MoneyFormatUtils.formatMoney("" + datas.justifyNetWin));
            activity.tv_yjbb_syjy.setText(MoneyFormatUtils.formatMoney("" + datas.lastMonthBalance));
            //团队净输赢
            activity.tv_yjbb_jsy.setText(MoneyFormatUtils.formatMoney("" + datas.netWin));
            //公司收益
            activity.tv_yjbb_gszsy.setText(MoneyFormatUtils.formatMoney("" + datas.companyProfit));
            //平台费
            activity.tv_yjbb_ptfy.setText(MoneyFormatUtils.formatMoney("" + datas.platformFee));
            //账变
            activity.tv_yjbb_zhtz.setText(MoneyFormatUtils.formatMoney("" + datas.accountAdjustment));
            //充值
            activity.tv_yjbb_hyzck.setText(MoneyFormatUtils.formatMoney("" + datas.totalRecharge));
            //提现
            activity.tv_yjbb_hyzqk.setText(MoneyFormatUtils.formatMoney("" + datas.totalWithdraw));
            activity.tv_yjbb_hyzye.setText(MoneyFormatUtils.formatMoney("" + datas.totalBalance));
            activity.tv_yjbb_scrs.setText(datas.firstRechargeNum + "");
            //首充
            activity.tv_yjbb_scje.setText(MoneyFormatUtils.formatMoney("" + datas.firstRechargeMoney));
            //佣金转入下月
            activity.tv_yjbb_jzxy.setText(MoneyFormatUtils.formatMoney("" + datas.transferNextMonth));
            //实际派发佣金
            activity.tv_yjbb_sjpfyj.setText(MoneyFormatUtils.formatMoney("" + datas.actualCommission));
            //派发状态
            int status = datas.status;
            // Status 0 is red, 1 is green and 2 is dark grey. Any other value leaves the previous
            // text and colour in place.
            if (status == 0) {
                //未派发
                activity.tv_yjbb_zt.setTextColor(Color.parseColor("#ff0000"));
                activity.tv_yjbb_zt.setText("Chưa phát");
            } else if (status == 1) {
                //已派发
                activity.tv_yjbb_zt.setTextColor(Color.parseColor("#00ff00"));
                activity.tv_yjbb_zt.setText("Đã phát");
            } else if (status == 2) {
                //未结算
                activity.tv_yjbb_zt.setTextColor(Color.parseColor("#333333"));
                activity.tv_yjbb_zt.setText("Chưa kết toán");
            }
        }
    }
}
