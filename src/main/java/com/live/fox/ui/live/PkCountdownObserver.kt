/*
 * Drives a PK countdown display from an Rx stream of longs. The subscription handle goes to the
 * view so the view can dispose it, and each value is written into the countdown text through
 * formatCountdown. On completion, only the pkFirst side checks that an anchor fragment sits in an
 * AnchorLiveActivity. Errors are ignored.
 */
package com.live.fox.ui.live

import com.live.fox.AnchorLiveActivity
import com.live.fox.common.LivePkViewListener

class PkCountdownObserver(private val view: ControllerLivePkView): io.reactivex.Observer<Long> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        view.setCFDisposable(d)
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {
        if (view.getPkFirst()) {
            val pkListener = view.onPkControllerListener
            if (pkListener != null) {
                val fragment0 = (pkListener as LivePkViewListener).fragment
                if (fragment0.isAnchor) {
                    // only asserts the host activity type
                    fragment0.requireActivity() as AnchorLiveActivity
                }
            }
        }
    }
    override fun onNext(aLong: Long) {
        view.getTvPkCountdown().text = view.formatCountdown(aLong)
    }
}
