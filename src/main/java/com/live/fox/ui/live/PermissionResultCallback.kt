package com.live.fox.ui.live

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.http.RequestHelper
import com.live.bw.R
import com.permissionx.guolindev.callback.RequestCallback
import live.kotlin.code.ui.main.AnchorAuthCallback
import live.kotlin.code.ui.main.CommonMainNew

/**
 * Answers to permission requests.
 * kind 23 (CommonMainNew, "open live"): with camera and microphone granted, the anchor's
 * certification is asked for (AnchorAuthCallback opens the live screen or offers certification);
 * otherwise the user is told the permissions are needed and may open the app's settings.
 */
class PermissionResultCallback(val target: Any, val kind: Int) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        when (kind) {
            23 -> {
                val activity = target as CommonMainNew
                if (allGranted) {
                    RequestHelper.request(
                        "",
                        android.support.v4.media.d_2.n(StringBuilder(), "/center-client/live/is/auth"),
                        RequestHelper.baseParams(),
                        AnchorAuthCallback(activity)
                    )
                } else {
                    AlertDialog.Builder(activity).setCancelable(false)
                        .setMessage(activity.getString(R.string.notePermission))
                        .setPositiveButton(activity.getString(R.string.see)) { _, _ ->
                            activity.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.packageName, null))
                            )
                        }
                        .show()
                }
            }
        }
    }
}
