/*
 * Shows a bottom-sheet invitation with the anchor's name, avatar and an optional coin price, and
 * counts down from 30 seconds. Arguments read in onCreate feed the views built in onViewCreated,
 * which also starts an interval stream mapped by CountdownFunction and observed by
 * CountdownObserver. The observer writes to timeText, stores its Disposable in disposable, and
 * calls refuseInvite when the stream completes; onDismiss and onDestroy dispose it so the timer
 * stops once the dialog goes away. Reject and accept taps send refuse or agree requests carrying
 * voiceRecordId, accepting only once record-audio permission is held, and each request's success
 * callback dismisses the dialog.
 */
package com.live.fox.ui.live

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LianMainInfoData
import com.live.fox.ui.dialog.showCustomDialog
import com.permissionx.guolindev.PermissionX
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.ToastUtils
import app.http.RequestHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LianmaiInviteDialog : DialogFragment(R.layout.dialog_lianmai_invite), View.OnClickListener {

    /**
     * Coin cost of accepting; 0, which is also the fallback when no argument is given, hides the
     * pay hint.
     */
    private var price: Int = DEFAULT_INT
    private var anchorName = ""
    private var anchorHeadUrl = ""
    private var voiceRecordId: Int = DEFAULT_INT
    /**
     * Becomes true when the permission request in onClick reports success; while true, accept
     * calls agreeInvite directly.
     */
    var audioGranted = false


    /**
     * Assigned in onViewCreated before the countdown subscribes, because CountdownObserver writes
     * to it on every tick.
     */
    lateinit var timeText: TextView
    /**
     * Set by CountdownObserver.onSubscribe; disposing it before the stream completes means
     * onComplete never runs, so no automatic refuse is sent.
     */
    var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)

        // Bundle.getInt returns 0 for a missing key and the elvis covers absent arguments, so
        // price is 0 in both cases.
        price = arguments?.getInt("price") ?: DEFAULT_INT

        anchorName = arguments?.getString("anchorName") ?: ""
        anchorHeadUrl = arguments?.getString("anchorHeadUrl") ?: ""

        voiceRecordId = arguments?.getInt("voiceRecordId") ?: DEFAULT_INT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its completion cannot call refuseInvite after the fragment is
        // destroyed.
        disposable?.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stopping the countdown on dismiss keeps a closed dialog from sending a refuse request
        // when the 30 seconds run out.
        disposable?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Outside touches do not dismiss the sheet.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.ActionSheetDialogAnimation)
            // Reassigning attributes applies the full-width, wrap-height size to the window.
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_pay_money).apply {
            // With price 0 no cost hint is shown; otherwise the string resource is formatted with
            // the price and parsed as HTML.
            if (price == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = Html.fromHtml(this@LianmaiInviteDialog.context?.getString(R.string.lm_pay_coin_hint, price.toString()))
            }
        }


        view.findViewById<TextView>(R.id.tv_anchor_name).text = anchorName
        view.findViewById<ShapeableImageView>(R.id.iv_live_head).apply {
            // An empty URL skips loading and leaves the image view as laid out.
            if (anchorHeadUrl.isNotEmpty()) {
                ImageLoader.load(this@LianmaiInviteDialog.context, anchorHeadUrl, this)
            }
        }

        timeText = view.findViewById<TextView>(R.id.tv_time)
        view.findViewById<LinearLayout>(R.id.ll_reject).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_accept).setOnClickListener(this)

        // interval emits 0, 1, 2, … one second apart starting at once; take(30) keeps 0 to 29,
        // which CountdownFunction turns into 30 down to 1, so the text runs from (30s) to (1s) and
        // the stream completes right after the last tick, making the observer call refuseInvite.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(30)
            .map(CountdownFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountdownObserver(this))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_reject -> refuseInvite()
            // Accept goes straight through only when permission was already granted in this
            // dialog.
            R.id.tv_accept -> if (audioGranted) {
                agreeInvite()
            } else {
                // Agreeing runs only when the permission callback reports the permission granted.
                val gotResult = { b: Boolean?, p: List<String>?, v: List<String>? ->
                    if (b == true) {
                        audioGranted = true
                        agreeInvite()
                    }
                    Unit
                }
                // The request is asynchronous; a denial leaves the dialog open with the countdown
                // still running.
                PermissionX.init(this)
                    .permissions(arrayListOf(Manifest.permission.RECORD_AUDIO))
                    .request(gotResult)
            }
        }
    }

    /**
     * Public because CountdownObserver calls it when time runs out; onSuccess dismisses the dialog
     * whatever code comes back.
     */
    fun refuseInvite() {
        val callback = object : JsonCallback<LianMainInfoData>() {
            override fun onSuccess(code: Int, msg: String?, obj: LianMainInfoData?) {
                dismiss()
            }
        }
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/voice/userRefuse")
        val params = RequestHelper.createParams()
        // The same voiceRecordId from the arguments is sent by both refuse and agree, or 0 if the
        // argument was missing.
        params["voiceRecordId"] = voiceRecordId
        RequestHelper.request("", url, params, callback)
    }

    fun agreeInvite() {
        val callback = object : JsonCallback<LianMainInfoData>() {
            override fun onSuccess(code: Int, msg: String?, obj: LianMainInfoData?) {
                // On a failed result, code 4003 shows a recharge prompt and any other code shows
                // the server message; the dialog is dismissed afterward in every case.
                if (!RequestHelper.isSuccess(code, msg)) {
                    // 余额不足
                    if (code == 4003) {
                        // Skipped when the fragment has no context, since requireActivity throws
                        // when the fragment is not attached.
                        context?.let {
                            showCustomDialog(
                                requireActivity(),
                                getString(R.string.insufficientRecharge),
                                "",
                                "",
                                { _, _ -> },
                                { _, _ -> },
                                false,
                                true,
                            )
                        }
                    } else {
                        ToastUtils.showError(msg)
                    }
                }
                dismiss()
            }
        }
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/voice/userAgree")
        val params = RequestHelper.createParams()
        params["voiceRecordId"] = voiceRecordId
        RequestHelper.request("", url, params, callback)
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
