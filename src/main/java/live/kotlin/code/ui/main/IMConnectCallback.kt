/*
 * Receives the result of an IM connect call: success registers the app's IM message listener and
 * logs it, and failure toasts a localized prefix with the error code and description, then logs
 * both.
 */
package live.kotlin.code.ui.main

import com.live.bw.R
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastHelper
import com.tencent.imsdk.v2.V2TIMCallback

class IMConnectCallback(val commonMain: CommonMainNew) : V2TIMCallback {

    override fun onSuccess() {
        AppIMManager.ins().addIMMessageListener()
        LogUtils2.log("IM-> connect: Success")
    }

    override fun onError(errorCode: Int, desc: String) {
        ToastHelper.show(commonMain.getString(R.string.IMljsb) + errorCode + "，" + desc)
        LogUtils2.log("IM-> connect , Error: code->" + errorCode + "    desc:" + desc)
    }
}
