/*
 * A bottom-anchored confirmation dialog for a lianmai flow, whose behaviour is chosen by the
 * "type" argument that onCreate reads. Type 0 shows a coin hint and confirms through the
 * listener's owner. Type 1 shows a priced hint with a countdown and posts agree or refuse requests
 * carrying voiceRecordId. Any other type shows the exit hint, and type 2 posts an exit request on
 * confirm. Arguments must be in place before onCreate, because onViewCreated and onClick read only
 * the fields it fills. The countdown is cancelled on dismiss and destroy, and if it runs out it
 * ends the link and dismisses.
 */
package com.live.fox.ui.live

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.media.d_2
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.drake.interval.Interval
import com.live.fox.R
import com.live.fox.common.DialogRegistry
import app.http.RequestHelper
import java.util.concurrent.TimeUnit

class LianmaiPayDialog : DialogFragment(R.layout.dialog_lianmai_pay), View.OnClickListener {
    /**
     * Filled from arguments in onCreate; a missing key or null arguments gives 0, so a bare dialog
     * behaves as type 0 with price 0.
     */
    private var type = 0
    private var price = 0
    private var recordId = 0
    private var time = 0
    private lateinit var tvTime: TextView
    private var visible = false
    /**
     * Started only for type 1 and kept so that onDismiss, onDestroy and a restart in
     * startCountdown can cancel it.
     */
    private var countdown: Interval? = null
    /**
     * Cast to DialogRegistry.LianmaiDialogListener at every use, so an assigned value must
     * implement that interface; when it is null, the owner callbacks are skipped but the dialog
     * still dismisses.
     */
    var listener: PayDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        type = arguments?.getInt("type") ?: 0
        price = arguments?.getInt("price") ?: 0
        recordId = arguments?.getInt("voiceRecordId") ?: 0
        time = arguments?.getInt("time") ?: 0
        visible = true
    }

    override fun onDestroy() {
        super.onDestroy()
        countdown?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countdown?.cancel()
        visible = false
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside does not close the dialog, so it ends only through a button or the
        // countdown.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        // The modified width and height reach the window only once the attributes are assigned
        // back.
        window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvContent: TextView = view.findViewById(R.id.tv_pay_money)
        tvTime = view.findViewById(R.id.tv_time)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_sure).setOnClickListener(this)

        // For example, type 1 with price 50 and time 30 shows the priced hint and a countdown
        // starting at "30s".
        when (type) {
            0 -> {
                tvContent.text = Html.fromHtml(
                    context?.getString(R.string.lm_pay_coin_hint_1, price.toString())
                )
                tvTime.visibility = View.GONE
            }

            1 -> {
                tvContent.text = Html.fromHtml(
                    context?.getString(
                        R.string.lm_pay_coin_hint_2,
                        price.toString(),
                        time.toString()
                    )
                )
                tvTime.visibility = View.VISIBLE
                // A non-positive time falls back to a 10-second countdown.
                if (time > 0) {
                    startCountdown(time.toLong())
                } else {
                    startCountdown(10)
                }
            }

            else -> {
                tvContent.text = getString(R.string.lm_exit_hint)
                tvTime.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sure -> {
                when (type) {
                    0 -> {
                        listener?.let {
                            (it as DialogRegistry.LianmaiDialogListener).owner.onLianmaiConfirmed()
                        }
                        dismiss()
                    }

                    // The dialog is not dismissed here; the response goes to RechargeCallback,
                    // which is given this dialog.
                    1 -> recordId.let {
                        RequestHelper.postJson(
                            "",
                            d_2.n(StringBuilder(), "/live-recreation/voice/userAgreePay"),
                            RequestHelper.buildParams().apply {
                                put("voiceRecordId", it)
                            },
                            RechargeCallback(this)
                        )
                    }

                    // The exit request carries only the base parameters.
                    2 -> RequestHelper.postJson(
                        "",
                        d_2.n(StringBuilder(), "/live-recreation/voice/userExit"),
                        RequestHelper.buildParams(),
                        DismissCallback(this)
                    )
                }
            }

            R.id.tv_cancel -> {
                // For type 1, cancelling reports a refusal for voiceRecordId instead of just
                // closing; RefusePayCallback receives this dialog.
                if (type == 1) {
                    recordId.let {
                        RequestHelper.postJson(
                            "",
                            d_2.n(StringBuilder(), "/live-recreation/voice/userRefusePay"),
                            RequestHelper.buildParams().apply {
                                put("voiceRecordId", it)
                            },
                            RefusePayCallback(this)
                        )
                    }
                } else {
                    dismiss()
                }
            }

            else -> {}
        }
    }

    /**
     * Has no members; callers cast it to DialogRegistry.LianmaiDialogListener.
     */
    interface PayDialogListener

    @SuppressLint("SetTextI18n")
    private fun startCountdown(s: Long) {
        // Cancelling first keeps two intervals from both writing to tvTime.
        countdown?.cancel()
        tvTime.text = "${s}s"
        // The interval counts down once per second from s to 0, and life(this) ties it to this
        // fragment's lifecycle.
        countdown = Interval(0, 1, TimeUnit.SECONDS, s)
            .life(this)
            .subscribe {
                // The 0 tick is skipped, so the label stops at "1s" and finish takes over.
                if (it >= 1) {
                    tvTime.text = "${it}s"
                }
            }.finish {
                // Expiry is treated as the link ending without payment: endLianmai(null, false)
                // runs, then the dialog closes.
                listener?.let {
                    (it as DialogRegistry.LianmaiDialogListener).owner.endLianmai(null, false)
                }
                dismiss()
            }.start()
    }
}
