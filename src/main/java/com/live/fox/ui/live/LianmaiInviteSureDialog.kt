/*
 * Asks the user to confirm an invite to userId, read from the arguments, in a dialog that outside
 * touches can close. Confirming calls inviteCallConnectMic with an InviteSureCallback, which shows
 * a success or error toast from the reply and then dismisses the dialog; cancelling just dismisses
 * it.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LianMainInfoData
import com.live.fox.utils.ToastUtils
import app.http.RequestHelper

class LianmaiInviteSureDialog : DialogFragment(R.layout.dialog_lianmai_invite_sure) {

    var userId = DEFAULT_INT.toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        // A missing argument leaves userId at 0.
        userId = arguments?.getLong("userId") ?: DEFAULT_INT.toLong()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(true)
        val win = dialog?.window
        win?.setBackgroundDrawableResource(R.color.transparent)
        win?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            inviteCallConnectMic(userId, InviteSureCallback(this))
        }

    }

    /**
     * A nested rather than inner class, so it holds the dialog explicitly and uses it for strings
     * and dismissal.
     */
    class InviteSureCallback(private val dialog: LianmaiInviteSureDialog) : JsonCallback<LianMainInfoData>() {
        override fun onSuccess(code: Int, msg: String?, obj: LianMainInfoData?) {
            obj as LianMainInfoData?
            if (RequestHelper.isSuccess(code, msg)) {
                ToastUtils.showSuccess(dialog.getString(R.string.send_invert_tip))
            } else {
                ToastUtils.showError(msg)
            }
            // Dismisses after either toast, so one confirm tap ends the dialog once the reply
            // arrives.
            dialog.dismiss()
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
