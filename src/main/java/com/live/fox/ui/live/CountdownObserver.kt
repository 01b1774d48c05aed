/*
 * Drives an invite dialog's countdown: writes each remaining second to its timer text, gives it
 * the subscription for disposal, and refuses on completion.
 */
package com.live.fox.ui.live

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CountdownObserver(val dialog: LianmaiInviteDialog) : Observer<Long> {
    override fun onError(e: Throwable) {}

    override fun onNext(time: Long) {
        dialog.timeText.text = "(" + time + "s)"
    }

    override fun onSubscribe(d: Disposable) {
        dialog.disposable = d
    }

    override fun onComplete() {
        dialog.refuseInvite()
    }
}
