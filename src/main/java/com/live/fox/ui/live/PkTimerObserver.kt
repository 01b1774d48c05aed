package com.live.fox.ui.live

import android.view.View
import com.live.fox.utils.DensityUtils
import app.http.RequestHelper

/**
 * 说明：计时器监听
 */
class PkTimerObserver(private val view: ControllerLivePkView): nc.r_2<Long> {
    override fun onSubscribe(d: pc.b_2) {
        view.setPkDisposable(d)
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {
        // PK end is reported only when shouldReportPkEnd is set, using the first anchor's id.
        if (view.shouldReportPkEnd) {
            android.util.Log.e("PK ROOM", "-endTimePk--")
            val pkFirstAnchorId = view.pkFirstAnchorId
            val pkId = view.pkId
            val callback = PkTimeEndCallback()
            val url = android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/pk/new/pkTimeEnd")
            val params = RequestHelper.buildParams()
            params.put("anchorId", pkFirstAnchorId)
            params.put("pkId", pkId)
            RequestHelper.postJson("", url, params, callback)
        }
        if (view.teamType == 1) {
            // 1.0f keeps the division in float; width 1080 and progress 50 of 100 give 540 minus
            // 120dp.
            view.svgPkProgress.x = 1.0f * view.screenWidth * view.progressBar_pk.progress / view.progressBar_pk.max - DensityUtils.dp2px(120f)
            // Status 2 shows the parsed animation; any other status hides it.
            if (view.pkStatus == 2) {
                view.svgPkProgress.visibility = View.VISIBLE
                view.svgPkProgress.setVideoItem(view.videoItem)
                view.svgPkProgress.f(0)
                view.svgPkProgress.g(false)
                val animator = view.svgPkProgress.g
                animator?.onPause()
            } else {
                view.svgPkProgress.g(view.svgPkProgress.d)
                view.svgPkProgress.visibility = View.GONE
            }
        }
    }
    override fun onNext(aLong: Long) {
        android.util.Log.e("pk room", "-------pkdown time:" + aLong!!)
        view.tvPkCountdown.text = ControllerLivePkView.formatCountdown(view, aLong)
    }
}
