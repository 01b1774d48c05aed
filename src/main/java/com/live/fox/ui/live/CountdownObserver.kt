package com.live.fox.ui.live

import nc.r_2
import pc.b_2

class CountdownObserver(val dialog: LianmaiInviteDialog) : r_2<Long> {
    override fun onError(e: Throwable) {}

    override fun onNext(time: Long) {
        dialog.timeText.text = "(" + time + "s)"
    }

    /**
     * Stored so the dialog can dispose the countdown when it closes.
     */
    override fun onSubscribe(d: b_2) {
        dialog.disposable = d
    }

    /**
     * Letting the 30 seconds run out counts as a refusal.
     */
    override fun onComplete() {
        dialog.refuseInvite()
    }
}
