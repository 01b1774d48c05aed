/*
 * Reports the IM connection result. On failure it shows a toast and logs the error code and
 * description; on success it registers the app-wide IM message listener.
 */
package com.live.fox.common

import com.live.fox.R
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback

/***
 * 连接IM回调
 */
class ImConnectCallback(val main: CommonMain) : V2TIMCallback {

    override fun onError(code: Int, desc: String) {
        ToastUtils.show(main.getString(R.string.IMljsb) + code + "，" + desc)
        LogUtils2.log("IM-> connect , Error: code" + "->" + code + "    desc:" + desc)
    }

    /**
     * The listener is registered only after the connection succeeds.
     */
    override fun onSuccess() {
        // 成为全局IM消息监听者
        AppIMManager.ins().addIMMessageListener()
        LogUtils2.log("IM-> connect: Success")
    }
}
