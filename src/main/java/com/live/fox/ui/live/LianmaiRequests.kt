package com.live.fox.ui.live

import android.support.v4.media.d_2
import app.http.RequestHelper
import com.live.fox.common.JsonCallback

/** The anchor invites a viewer (targetUid) to join the mic; the reply goes to callback. */
fun <T> inviteCallConnectMic(targetUid: Long, callback: JsonCallback<T>) {
    val url = d_2.n(StringBuilder(), "/live-recreation/voice/anchorInvite")
    val params = RequestHelper.commonParams()
    params["targetUid"] = targetUid
    RequestHelper.post("", url, params, callback)
}
