/*
 * Handles the response to a payment-link request. It first ends the loading state, re-enables the
 * recharge button and clears the amount input. It then parses payUrl and thirdType from the JSON
 * payload. thirdType picks how the link is opened: in H5Activity by either of its two entry
 * points, as the content of the submit dialog, or through ApiConfig.openUrl.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.h5.H5Activity
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import org.json.JSONObject
import app.util.ApiConfig

class PayUrlCallback(private val activity: RechargeNewActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val html = data
        // Loading is dismissed and the button re-enabled before the result is checked, so both
        // also happen on failure.
        activity.dismissLoading()
        activity.controlRechargeButton!!.isClickable = true
        if (code == 0 && html != null) {
            try {
                // The amount is cleared before parsing, so a malformed payload still empties it.
                activity.controlMoneyInput?.text?.clear()
                val jsonObject = JSONObject(html)
                // optString and optInt return an empty string and 0 for missing keys. A missing
                // thirdType therefore matches no branch, and nothing opens.
                val payUrl = jsonObject.optString("payUrl")
                val thirdType = jsonObject.optInt("thirdType")
                LogUtils2.log("PayHtml", payUrl)
                when (thirdType) {
                    1 -> {
                        LogUtils2.log("方式一")
                        H5Activity.start(activity, activity.getString(R.string.money_pay), payUrl)
                    }
                    2 -> {
                        LogUtils2.log("方式二")
                        H5Activity.open(activity, activity.getString(R.string.money_pay), payUrl)
                    }
                    3 -> {
                        // The link itself is shown as dialog text with only a cancel label,
                        // handled by RechargeDialogClickListener with 4.
                        activity.submitDialog!!.setContent(
                            null,
                            payUrl,
                            null,
                            activity.getString(R.string.cancel),
                            null,
                            RechargeDialogClickListener(
                                activity,
                                4
                            )
                        )
                        activity.submitDialog!!.show(activity.supportFragmentManager, "")
                    }
                    4 -> {
                        LogUtils2.log("方式四")
                        ApiConfig.openUrl(
                            activity,
                            payUrl
                        )
                    }
                }
            } catch (e: Exception) {
                // Parse errors are only printed, and the user sees no message.
                e.printStackTrace()
            }
        } else {
            ToastUtils.show(msg)
        }
    }
}
