/*
 * Handles the server reply to a pay request for the room shown in PlayLiveActivity. A success
 * reply sets hasPaid and, unless autoPay is set, reloads the room with refreshAfterPay passed
 * through. For rooms of type 1 it also queues handler message 1 for one minute later. A failure
 * reply clears the paid flags on both the activity and the room fragment. After that, the reply
 * code alone picks any further action: 1000 shows the message as a toast, and 4003 cancels message
 * 1, stops playback and opens a dialog whose button leads to recharge through MultiCallbackHandler
 * kind 0.
 */
package com.live.fox.ui.live

import android.util.Log
import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.showCustomDialog
import com.live.fox.utils.ToastUtils

class DeductPayCallback(
    val liveActivity: PlayLiveActivity,
    val autoPay: Boolean,
    val refreshAfterPay: Boolean,
) : JsonCallback<String>() {

    val enableAutoPayCheck = true

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        data as String?
        if (code == 0 || msg == "success" || msg == "ok") {
            liveActivity.hasPaid = true
            // With autoPay true, the reply only sets hasPaid and the timer below; nothing is
            // reloaded or hidden.
            if (!autoPay) {
                if (enableAutoPayCheck) {
                    // Reloads the current liveRoom, with refreshAfterPay passed through unchanged.
                    liveActivity.loadLiveRoom(liveActivity.liveRoom, "", refreshAfterPay, 0)
                } else {
                    if (liveActivity.getPlayFragment() != null) {
                        val playFragment = liveActivity.getPlayFragment()!!
                        playFragment.payMask.visibility = View.GONE
                        playFragment.payHint.visibility = View.GONE
                        if (liveActivity.getPlayFragment()!!.needsReload) {
                            liveActivity.getPlayFragment()!!.startPlay(liveActivity.liveRoom)
                        }
                    }
                    val roomFragment = liveActivity.getRoomFragment()
                    roomFragment.paidState = true
                    val previewTimer = roomFragment.previewDisposable
                    if (previewTimer != null) {
                        previewTimer.dispose()
                        roomFragment.previewDisposable = null
                    }
                    liveActivity.onPayComplete()
                }
            }
            if (liveActivity.liveRoom.type == 1) {
                // Message 1 fires 60 000 ms later; the 4003 branch below removes this same
                // message.
                liveActivity.handler.sendEmptyMessageDelayed(1, 60_000L)
            }
        } else {
            liveActivity.hasPaid = false
            liveActivity.getRoomFragment().paidState = false
        }
        // This switch runs after the success/failure branch whatever its result, so code 4003 with
        // msg "ok" first sets hasPaid and then stops playback here.
        when (code) {
            1000 -> {
                ToastUtils.show(msg)
            }

            4003 -> {
                liveActivity.handler.removeMessages(1)
                Log.e("avgg", "-------4003")
                liveActivity.stopPlay()
                // Kind 0 makes the dialog's button dismiss it and open RechargeNewActivity for
                // this callback's liveActivity.
                showCustomDialog(
                    liveActivity,
                    liveActivity.getString(R.string.insufficientRecharge),
                    "", "", com.google.android.exoplayer2.extractor.flv.a_2(20),
                    MultiCallbackHandler(this, 0),
                    true, false
                )
            }
        }
    }
}
