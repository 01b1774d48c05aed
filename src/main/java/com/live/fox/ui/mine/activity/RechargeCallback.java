/*
 * Handles the recharge reply for RechargeNewActivity by hiding the loading indicator and showing
 * the returned string as a toast, whatever the code.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

// 充值回调
public final class RechargeCallback extends JsonCallback
{
    public final RechargeNewActivity activity;
    public RechargeCallback(RechargeNewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        String url = (String) o;
        this.activity.hideLoading();
        ToastUtils.show(url);
    }
}
