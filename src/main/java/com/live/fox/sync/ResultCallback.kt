package com.live.fox.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands the result of a callback-style step back to the coroutine waiting on it
 * (HandDataCoroutine's steps, TabDrawableLoader).
 */
class ResultCallback<T>(private val continuation: Continuation<T>) {
    fun onResult(result: T) {
        continuation.resume(result)
    }
}
