/*
 * Waits for an Rx stream to finish, ignoring its values and storing its disposable on the view.
 * When the stream completes on the pkFirst side, an anchor fragment's host activity type is
 * checked. Errors are dropped without any handling.
 */
package com.live.fox.ui.live

import com.live.fox.AnchorLiveActivity
import com.live.fox.common.LivePkViewListener

class PkDrawShowObserver(private val view: ControllerLivePkView): io.reactivex.Observer<Long> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        view.setDrawShowDisposable(d)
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
    override fun onNext(aLong: Long) {}
}
