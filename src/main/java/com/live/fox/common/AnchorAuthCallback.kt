/*
 * Handles the server reply to a start-broadcast request. It parses the auth field, stores it on
 * the current user, then opens the anchor live screen, shows an in-review tip, or offers a dialog
 * prompting certification.
 */
package com.live.fox.common

import android.app.Activity
import android.content.Intent
import com.live.fox.AnchorLiveActivity
import com.live.fox.R
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.showCancelConfirmDialog
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import app.config.AppConstants
import app.live.callbacks.SharedConstants
import org.json.JSONObject

/**
 * 开启直播（判断认证）
 */
class AnchorAuthCallback(val main: CommonMain) : JsonCallback() {
    override fun onSuccess(code: Int, msg: String?, obj: Any?) {
        val json = obj as String?
        if (code == 0 && json != null) {
            try {
                if (UserManager.getUser() == null) {
                    LogUtils2.log("主播状态：开启直播出错，用户信息失败")
                    return
                }
                // optInt yields 0 when "auth" is missing, so such a reply falls through to the
                // final branch and shows the certification dialog.
                val authState = JSONObject(json).optInt("auth")
                UserManager.getUser().auth = authState
                // Only state 2 in the anchor client build opens the live screen; state 2 in any
                // other build also reaches the dialog branch.
                if (authState == 2 && SharedConstants.IsAnchorClient) {
                    // 直接开启直播
                    AppConstants.fullscreen = true
                    main.startActivity(Intent(main.activity, AnchorLiveActivity::class.java))
                } else if (authState == 1) { // 认证中
                    main.showToastTip(false, main.getString(R.string.certificating))
                } else { // 未认证
                    showCancelConfirmDialog(main.activity as Activity,
                        main.getString(R.string.certiGo), main.getString(R.string.cancel),
                        main.getString(R.string.goCerti), { },
                        { main.showToastTip(true, main.getString(R.string.certiFail)) }
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        } else {
            // A non-zero code or a null body shows the server message as a toast.
            ToastUtils.show(msg)
        }
    }
}
