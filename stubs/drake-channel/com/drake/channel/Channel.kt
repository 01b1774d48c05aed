// Stand-in for drake Channel (not served on Maven Central): app-wide events over a coroutines
// SharedFlow, written from its callers in this app.
package com.drake.channel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@PublishedApi
internal val channelFlow = MutableSharedFlow<Any>()

private val channelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

/** Delivers [event] to every receiver currently waiting for its type; none waiting drops it. */
fun sendEvent(event: Any): Job = channelScope.launch { channelFlow.emit(event) }

/**
 * Runs [block] on the main thread for each event of type [T] sent after this call, until this
 * owner is destroyed.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = lifecycleScope.launch {
    channelFlow.collect { if (it is T) block(it) }
}
