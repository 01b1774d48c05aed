package com.live.fox.ui.live

import android.view.View
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

/**
 * Reply to following a PK anchor from its slot: on success the slot's follow button is hidden,
 * otherwise the server's message is shown.
 */
class FollowCallback(private val owner: PkAnchorItemView) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        if (code == 0) {
            owner.iv_focus.visibility = View.GONE
        } else {
            ToastUtils.show(msg)
        }
    }
}
