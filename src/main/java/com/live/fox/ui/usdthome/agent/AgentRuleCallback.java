/*
 * Builds the agent commission rule screen from one DlRuleBean response. It replaces the rule list
 * adapter and fills one activity text view with the active-recharge threshold. It fills four more
 * text views with rule text made from string resources and the response percentages. Only des2
 * carries HTML colour markup. An example amount of 10000 is split into parent and grand-parent
 * commissions to show how the rates apply.
 */
package com.live.fox.ui.usdthome.agent;

import android.text.Html;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.DlRuleBean;
import com.live.fox.utils.MoneyFormatUtils;

import app.util.ApiConfig;

public final class AgentRuleCallback extends JsonCallback<DlRuleBean> {
    public final YjRuleActivity activity;

    public AgentRuleCallback(YjRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, DlRuleBean data) {
        // Any other code, or a null body, leaves every view as it was. The adapter list is
        // replaced only when commissionPercentList is non-null, so a missing list keeps the
        // earlier rows.
        if (code == 0 && data != null) {
            if (data.commissionPercentList != null) {
                activity.ruleAdapter.setNewData(data.commissionPercentList);
            }
            // activeRecharge is turned into text by concatenating an empty string, and
            // ApiConfig.formatNumber then formats it.
            activity.tv_dlrule_hynum.setText(activity.getResources().getString(R.string.tongjinrulea1) + ApiConfig.formatNumber(data.activeRecharge + ""));
            // One plain-text block is built from the yongjinrulea strings. The base, user-bonus
            // and service percentages, formatted by MoneyFormatUtils, sit between those strings.
            // The first string's format argument receives the app name literal.
            String string = "\n" + String.format(activity.getString(R.string.yongjinrulea2), "DemoApp") + "\n\n" +
                    activity.getString(R.string.yongjinrulea3) + "\n\n" +
                    activity.getString(R.string.yongjinrulea4) + MoneyFormatUtils.formatMoney(data.baseFeePercent) +
                    activity.getString(R.string.yongjinrulea5) + MoneyFormatUtils.formatMoney(data.userBonusPercent) +
                    activity.getString(R.string.yongjinrulea6) +
                    MoneyFormatUtils.formatMoney(data.serviceFeePercent) + activity.getString(R.string.yongjinrulea7) + "\n\n" +
                    activity.getString(R.string.yongjinrulea8) + "\n\n" +
                    activity.getString(R.string.yongjinrulea9) + "\n\n" +
                    activity.getString(R.string.yongjinrulea10);
            activity.tv_dlrule_des1.setText(string);

            String des1 = activity.getResources().getString(R.string.newdes1) + "\n";
            // des2 is the only part with HTML markup: it wraps the parent and grand percentages in
            // red font tags. It alone goes through Html.fromHtml below, while des1 and des3 use
            // plain newlines.
            String des2 = String.format(activity.getResources().getString(R.string.newdes2), "DemoApp") + "<font color='#ff0000'>" + ApiConfig.formatNumber(data.parentFeePercent) + "%</font>" + activity.getResources().getString(R.string.newdes3) + activity.getResources().getString(R.string.newdes4) + "<font color='#ff0000'>" + ApiConfig.formatNumber(data.grandFeePercent) + "%</font>";
            // 以 10000 为例计算的上级、上上级佣金
            long parentAmount = Integer.valueOf(ApiConfig.formatNumber(data.parentFeePercent)) * 10000L / 100L;
            // Multiplying by a long literal keeps the arithmetic in long. For example, a formatted
            // parent percent of 5 gives 5 * 10000 / 100 = 500, and a grand percent of 3 gives 300.
            long grandAmount = Integer.valueOf(ApiConfig.formatNumber(data.grandFeePercent)) * 10000L / 100L;
            // newdes10 takes both amounts and their sum, so the figures above show 500, 300 and
            // 800. The '%' sign is passed as its own format argument after each integer percent.
            String des3 = "\n\n" + activity.getResources().getString(R.string.newdes5) + "\n" +
                    activity.getResources().getString(R.string.newdes6) + "\n" +
                    String.format(activity.getResources().getString(R.string.newdes7), Integer.valueOf(ApiConfig.formatNumber(data.parentFeePercent)), "%", MoneyFormatUtils.formatAmount(parentAmount)) + "\n" +
                    activity.getResources().getString(R.string.newdes8) + "\n" +
                    String.format(activity.getResources().getString(R.string.newdes9), Integer.valueOf(ApiConfig.formatNumber(data.grandFeePercent)), "%", MoneyFormatUtils.formatAmount(grandAmount)) + "\n" +
                    String.format(activity.getResources().getString(R.string.newdes10), MoneyFormatUtils.formatAmount(parentAmount), MoneyFormatUtils.formatAmount(grandAmount), MoneyFormatUtils.formatAmount(parentAmount + grandAmount));

            activity.tv_dlrule_desxia.setText(des1);
            activity.tv_dlrule_desxia2.setText(Html.fromHtml(des2));
            activity.tv_dlrule_desxia3.setText(des3);
        }
    }
}
