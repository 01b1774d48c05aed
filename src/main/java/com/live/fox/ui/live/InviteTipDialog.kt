/*
 * Shows a bottom-anchored dialog about a PK or lian invite and picks its title and button labels
 * from the "type" and "wayType" arguments. onCreate copies the arguments into fields, onStart
 * sizes and styles the window, and onViewCreated builds the texts and wires both buttons. The
 * cancel button either sends a request whose result goes to a callback object that receives this
 * dialog, or it calls the host's pkCallback and dismisses. The host must set pkCallback before the
 * cancel button is tapped, or that branch only dismisses.
 */
package com.live.fox.ui.live

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.click.ClickDispatcher
import com.live.fox.R
import com.live.fox.utils.SpanUtils
import utils.throttleClick
import app.http.RequestHelper

class InviteTipDialog :
    DialogFragment(R.layout.dialog_invert_tip) {

    /**
     * The value 1 selects the first set of texts and cancel actions; any other value falls into
     * the second set when the texts are built.
     */
    var tipType: Int = 1
    private var pkNickName: String = ""
    private var targetUid: Long = 0
    var wayType: Int = -1
    private var connectRecordId: Long = 0
    private var mainPrice: Int = 0

    interface PkActionCallback {
        fun startLian(type: Int, price: Int, extra: Int, flag: Int)
        fun stopLian()
    }

    var pkCallback: PkActionCallback? = null

    companion object {
        private const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogsWithoutBlack)
        // The fallback values apply only when no arguments bundle exists, because Bundle getters
        // return 0 for a missing key.
        tipType = arguments?.getInt("type") ?: 1
        pkNickName = arguments?.getString("pkNickName") ?: ""
        targetUid = arguments?.getLong("userUid") ?: 0
        wayType = arguments?.getInt("wayType") ?: -1
        //直播间id
        val liveId = arguments?.getLong("liveId")
        connectRecordId = arguments?.getLong("connectRecordId") ?: 0
        mainPrice = arguments?.getInt("lianMainPrice") ?: 0
    }

    override fun onStart() {
        super.onStart()
        // The dialog must already exist here, which DialogFragment guarantees after super.onStart.
        // The window fills the width, sits at the bottom, keeps its own transparent background and
        // ignores taps outside it.
        dialog!!.setCanceledOnTouchOutside(false)
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation_RightIn)
        dialog?.window?.attributes = params
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val btnSure = view.findViewById<TextView>(R.id.tv_sure)
        // The confirm action goes to ClickDispatcher with code 27. The cancel action below depends
        // on both tipType and wayType.
        btnSure.setOnClickListener(ClickDispatcher(this, 27))
        val btnCancel = view.findViewById<TextView>(R.id.tv_cancel)
        btnCancel.throttleClick {
            if (tipType == 1) {
                if (wayType == 0) {
                    // The dialog stays open here; the request result goes to LianMainInfoCallback,
                    // which holds this dialog.
                    val callback = LianMainInfoCallback(this@InviteTipDialog)
                    val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/voice/anchorInvite")
                    val params = RequestHelper.commonParams()
                    params["targetUid"] = targetUid
                    RequestHelper.request("", url, params, callback)
                } else if (wayType == 1) {
                    pkCallback?.let {
                        // For example, a mainPrice of 50 calls startLian(0, 50, 0, 0), and a
                        // mainPrice of 0 or below calls stopLian instead.
                        if(mainPrice>0){
                            it.startLian(0, mainPrice, 0, 0)
                        }else{
                            it.stopLian()
                        }
                    }
                    // The dialog dismisses even when pkCallback is null.
                    dismiss()
                }
            } else if (tipType == 2) {
                if (wayType == 0) {
                    // 拒绝
                    val callback = RefuseConnectCallback(this@InviteTipDialog)
                    val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/pk/new/refuseConnectInvite")
                    val params = RequestHelper.commonParams()
                    params["connectRecordId"] = connectRecordId
                    RequestHelper.request("", url, params, callback)
                } else {
                    dismiss()
                    pkCallback?.let {
                    }
                }
            }

        }

        // Only wayType 0 and 1 set texts; any other value keeps the layout's default labels.
        if (tipType == 1) {
            if (wayType == 0) {
                tvTitle.text = "$pkNickName ${getString(R.string.refusePKinvited1)}"
                btnSure.text = getString(R.string.btn_know)
                btnCancel.text = getString(R.string.pk_reset_reject)
            } else if (wayType == 1) {
                tvTitle.text = getString(R.string.lm_no_reject)
                btnSure.text = getString(R.string.btn_know)
                btnCancel.text = getString(R.string.lm_reset_apply)
            }
        } else {
            if (wayType == 0) {
                // The nickname is tinted and the rest of the line is white, so the inviter stands
                // out.
                tvTitle.text = SpanUtils()
                    .append(pkNickName)
                    .setForegroundColor(Color.parseColor("#FFC57C"))
                    .append(" ${getString(R.string.sendPK)}")
                    .setForegroundColor(Color.WHITE)
                    .create()
                btnSure.text = getString(R.string.accept)
                btnCancel.text = getString(R.string.refuse)
            } else if (wayType == 1) {
                tvTitle.text = "$pkNickName ${getString(R.string.refusePKinvited1)}"
                btnSure.text = getString(R.string.see)
                btnCancel.text = getString(R.string.pk_reset_reject)
            }
        }
    }

}
