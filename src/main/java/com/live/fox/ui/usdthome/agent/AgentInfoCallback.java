/*
 * Fills the agent summary of UserAgentActivity from an agent-info response. On code 0 it writes
 * each figure into the activity's public text views and stores the total commission and proxyId on
 * the activity. Any other code leaves the screen unchanged.
 */
package com.live.fox.ui.usdthome.agent;

import android.annotation.SuppressLint;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.AgentInfoBean;
import com.live.fox.utils.MoneyFormatUtils;

public final class AgentInfoCallback extends JsonCallback<AgentInfoBean> {
    public final UserAgentActivity activity;

    public AgentInfoCallback(UserAgentActivity agentActivity) {
        this.activity = agentActivity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int code, String msg, AgentInfoBean data) {
        if (code == 0) {
            // The formatted total goes into agentCommission whatever the masking below, so the
            // activity holds the real figure even while the view shows ****.
            String dlMoney= MoneyFormatUtils.formatMoney(data.totalCommission+"");
            activity.agentCommission = dlMoney;
            // moneyHidden true shows the formatted total; false shows the mask ****.
            if(activity.moneyHidden) {

                activity.moneyText.setText(MoneyFormatUtils.formatMoney(data.totalCommission+""));
            }else{
                activity.moneyText.setText("****");
            }
            activity.currentCommissionText.setText(MoneyFormatUtils.formatMoney(data.currentMonthCommission +""));
            activity.monthRateText.setText(MoneyFormatUtils.formatMoney(data.currentMonthCompanyProfit +""));
            activity.memberCountText.setText(data.currentMonthActiveNum +"");
            activity.commissionRateText.setText(data.currentCommissionPercent +"%");
            activity.newMemberText.setText(data.currentMonthAddUserNum +"");
            activity.teamCountText.setText(data.currentMonthFirstRechargeNum +"");
            activity.subordinateText.setText(data.addTotalBelow +"");

            activity.proxyId = data.proxyId;
        }
    }
}
