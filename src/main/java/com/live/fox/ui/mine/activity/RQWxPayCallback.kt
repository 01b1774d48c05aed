package com.live.fox.ui.mine.activity

import android.text.TextUtils
import com.live.fox.common.JsonCallback
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import app.util.ApiConfig

/**
 * Reply to a bank-channel order posted to the channel's submitUrl (RechargeSubmitListener): the
 * data is a JSON object whose payHtml is the page the payment is finished on.
 */
class RQWxPayCallback(private val activity: RechargeNewActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        activity.dismissLoading()
        if (code != 0 || TextUtils.isEmpty(data)) {
            ToastUtils.show(msg)
            return
        }
        try {
            val url = JSONObject(data!!).optString("payHtml")
            LogUtils2.log(url)
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show(msg)
            } else {
                ApiConfig.openUrl(activity, url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
