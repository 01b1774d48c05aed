/*
 * Handles the reply to an anchor-authorization query and decides whether the user may go live. On
 * code 0 with a body it reads the auth field, saves it on the current user, then acts on it: 2 on
 * an anchor client opens the live screen in fullscreen, 1 shows a still-certifying toast, and
 * anything else offers a confirm dialog. A nonzero code or null body only toasts the server
 * message.
 */
package live.kotlin.code.ui.main

import android.content.Intent
import com.google.firebase.crashlytics.internal.send.a_2
import com.live.bw.R
import com.live.fox.AnchorLiveActivity
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.ui.dialog.showCancelConfirmDialog
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastHelper
import app.config.AppConstants
import app.live.callbacks.SharedConstants
import org.json.JSONObject

class AnchorAuthCallback(val commonMain: CommonMainNew) : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val json = data
        if (code == 0 && json != null) {
            val auth: Int

            try {
                if (UserManager.getInstance().user == null) {
                    LogUtils2.log("主播状态：开启直播出错，用户信息失败")
                    return
                }

                val jsonObject = JSONObject(json)
                // optInt returns 0 for a missing or non-numeric field, which leads to the dialog
                // branch.
                auth = jsonObject.optInt("auth")
                UserManager.getInstance().user.setAuth(auth) // 主播认证状态
            } catch (e: Exception) {
                e.stackTrace
                return
            }

            try {
                val auth2 = 2
                // Auth 2 outside an anchor client also reaches the dialog branch.
                if (auth == auth2 && SharedConstants.IsAnchorClient) {
                    AppConstants.fullscreen = true
                    commonMain.startActivity(Intent(commonMain, AnchorLiveActivity::class.java))
                } else if (auth == 1) {
                    commonMain.showToastTip(false, commonMain.getString(R.string.certificating))
                } else {
                    showCancelConfirmDialog(commonMain, commonMain.getString(R.string.certiGo), commonMain.getString(R.string.cancel), commonMain.getString(R.string.goCerti), a_2(27), SwitchCallbackListener(commonMain, 25))
                }
            } catch (e: Exception) {
                e.stackTrace
            }

        } else {
            ToastHelper.show(msg)
        }
    }
}
