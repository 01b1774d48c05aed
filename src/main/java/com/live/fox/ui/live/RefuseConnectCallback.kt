package com.live.fox.ui.live

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import app.http.RequestHelper

class RefuseConnectCallback(val dialog: InviteTipDialog) : JsonCallback<Any>() {

    /**
     * Reply to refusing a PK invitation: the dialog is dismissed on every reply, and msg is toasted
     * only when the request failed.
     */
    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        if (!RequestHelper.isSuccess(code, msg)) {
            ToastUtils.show(msg)
        }
        dialog.dismiss()
    }
}
