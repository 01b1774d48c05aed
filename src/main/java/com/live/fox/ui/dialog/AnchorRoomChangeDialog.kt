package com.live.fox.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.live.bw.R

/** Tells the user that the room of the anchor they follow has changed. */
object AnchorRoomChangeDialog {

    @JvmStatic
    fun show(activity: Activity, message: String, listener: DialogInterface.OnClickListener) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.see), listener)
            .show()
    }
}
