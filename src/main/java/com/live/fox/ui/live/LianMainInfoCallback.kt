/*
 * Shows the reply message as a toast when RequestHelper.isSuccess rejects the code and msg, then
 * dismisses the InviteTipDialog in every case without reading the data.
 */
package com.live.fox.ui.live

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LianMainInfoData
import com.live.fox.utils.ToastUtils
import app.http.RequestHelper

class LianMainInfoCallback(val dialog: InviteTipDialog) : JsonCallback<LianMainInfoData>() {

    override fun onSuccess(code: Int, msg: String?, data: LianMainInfoData?) {
        data as LianMainInfoData?
        if (!RequestHelper.isSuccess(code, msg)) {
            ToastUtils.show(msg)
        }
        dialog.dismiss()
    }
}
