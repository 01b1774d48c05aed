// Stand-in for drake Net's scopeNetLife (Net 3.x, not served on Maven Central), written from its
// callers in this app.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] for as long as the ViewModel lives (cancelled when it is cleared). A failure the
 * block does not catch is logged and ends the block without crashing the app.
 */
fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, e -> Log.e("NetCoroutineScope", "request failed", e) }
    return viewModelScope.launch(dispatcher + handler) { block() }
}
