/*
 * Turns a pay-HTML response into a WxPayActivity launch. It reads the QR url from the payHtml key.
 * It takes the Alipay flag and the amount from the activity's selected channel and product, sets
 * the global fullscreen flag, then starts the screen.
 */
package com.live.fox.ui.mine.activity

import android.content.Intent
import android.text.TextUtils
import com.live.fox.common.JsonCallback
import com.live.fox.ui.h5.WxPayActivity
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import app.config.AppConstants

class WxPayCallback(private val activity: RechargeNewActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        // Null data becomes an empty string, which fails the check below, so the server message is
        // toasted.
        val payHtml = data ?: ""
        LogUtils2.log(code.toString() + "," + msg + "," + payHtml)
        activity.dismissLoading()
        if (code == 0 && !TextUtils.isEmpty(payHtml)) {
            try {
                val jsonObject = JSONObject(payHtml)
                // A missing payHtml key gives an empty url, which is still passed on.
                val url = jsonObject.optString("payHtml")
                LogUtils2.log(url)
                LogUtils2.log("方式一")
                LogUtils2.log("方式二")
                LogUtils2.log("方式三")
                val list = activity.channels
                // isAliPay is true only when the selected channel's type is 1.
                val isAliPay = list[activity.selectedChannelIndex].type == 1
                // selectedProductIndex must be valid here. Only JSONException is caught, so an
                // index error propagates. userRmb is divided by 100, e.g. 10000 becomes 100.
                val money =
                    list[activity.selectedChannelIndex].configPayProducts[activity.selectedProductIndex].userRmb / 100
                // The global fullscreen flag is set before the activity starts.
                AppConstants.fullscreen = true
                val intent = Intent(activity, WxPayActivity::class.java)
                intent.putExtra("isAliPay", isAliPay)
                intent.putExtra("qrcodeUrl", url)
                intent.putExtra("money", money)
                activity.startActivity(intent)
                LogUtils2.log("方式四")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show(msg)
        }
    }
}
