package com.live.fox.sync

import android.app.Activity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The context of a coroutine an activity starts with EmptyContinuation (WalletActivity's wallet
 * load). It has no dispatcher: the coroutine runs on the thread that starts or resumes it.
 */
class SyncCallback(val activity: Activity) : AbstractCoroutineContextElement(SyncCallback) {
    companion object Key : CoroutineContext.Key<SyncCallback>
}
