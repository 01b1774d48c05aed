/*
 * Fills the member detail screen's text views from one HyDetailBean response.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.HyDetailBean;
import com.live.fox.utils.MoneyFormatUtils;

import app.util.ApiConfig;

public final class HuiyuanDetailCallback extends JsonCallback<HyDetailBean> {
    public final HuiyuanDetailActivity activity;

    public HuiyuanDetailCallback(HuiyuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, HyDetailBean data) {
        // The loading indicator is hidden before the finishing check, so it is cleared even when
        // the result is then dropped because the activity is closing.
        activity.hideLoading();
        if (activity.isFinishing()) {
            return;
        }
        if (code == 0 && data != null) {
            // Numeric fields are concatenated with an empty string so that setText receives text.
            // Passing an int would make TextView treat it as a string resource id.
            activity.idText.setText(data.uid + "");
            activity.nicknameText.setText(data.nickname);
            activity.stageText.setText(data.userLevel + "");
            activity.rechargeCountText.setText(data.rechargeNum + "");
            activity.rechargeTotalText.setText(MoneyFormatUtils.formatMoney(data.rechargeAmount + ""));
            activity.withdrawCountText.setText(data.withdrawNum + "");
            activity.withdrawTotalText.setText(MoneyFormatUtils.formatMoney(data.withdrawAmount + ""));
            activity.registTimeText.setText(ApiConfig.formatDate(data.gmtCreate) + "");
            activity.lastTimeText.setText(ApiConfig.formatDate(data.lastLoginTime) + "");

            // A null proxyUrl leaves the source text as it was.
            if (data.proxyUrl != null) {
                activity.sourceText.setText(data.proxyUrl + "");
            }
        }
    }
}
