/*
 * Runs the main PK timer. Each tick is logged and shown through formatCountdown, and the
 * disposable goes to the view so the view can cancel it. On completion, the pkFirst side posts the
 * PK end with the first anchor's id and the pkId. Then, for team type 1, the progress animation is
 * placed at the bar's fill edge: with pkStatus 2 it is frozen on frame 0, otherwise it is stopped
 * and hidden.
 */
package com.live.fox.ui.live

import android.view.View
import com.live.fox.utils.DensityUtils
import app.http.RequestHelper

/**
 * 说明：计时器监听
 */
class PkTimerObserver(private val view: ControllerLivePkView): io.reactivex.Observer<Long> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        view.setPkDisposable(d)
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {
        // PK end is reported only by the first anchor's side (pkFirst), using the first anchor's id.
        if (view.getPkFirst()) {
            android.util.Log.e("PK ROOM", "-endTimePk--")
            val pkFirstAnchorId = view.getPkFirstAnchorId()
            val pkId = view.getPkId()
            val callback = PkTimeEndCallback()
            val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/pk/new/pkTimeEnd")
            val params = RequestHelper.buildParams()
            params.put("anchorId", pkFirstAnchorId)
            params.put("pkId", pkId)
            RequestHelper.postJson<String>("", url, params, callback)
        }
        if (view.getTeamType() == 1) {
            // The leading 1.0f makes the math float, so progress/max is not cut to an integer. For
            // example, width 1080 with progress 30 of 100 gives 324, minus dp2px(120).
            view.getSvgPkProgress().x = 1.0f * view.getScreenWidth() * view.getProgressBar_pk().progress / view.getProgressBar_pk().max - DensityUtils.dp2px(120f)
            if (view.getPkStatus() == 2) {
                view.getSvgPkProgress().visibility = View.VISIBLE
                view.getSvgPkProgress().setVideoItem(view.videoItem)
                view.getSvgPkProgress().stepToFrame(0, true)
                view.getSvgPkProgress().stopAnimation(false)
                view.getSvgPkProgress().pauseAnimation()
            } else {
                view.getSvgPkProgress().stopAnimation(view.getSvgPkProgress().clearsAfterStop)
                view.getSvgPkProgress().visibility = View.GONE
            }
        }
    }
    override fun onNext(aLong: Long) {
        android.util.Log.e("pk room", "-------pkdown time:" + aLong!!)
        view.getTvPkCountdown().text = view.formatCountdown(aLong)
    }
}
