/*
 * Waits half a second, then switches to the main dispatcher to run the system list refresh.
 */
package live.kotlin.code.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.systemChildClickDelayed() {
    // The delay suspends without blocking a thread, and cancelling the coroutine here skips the
    // refresh.
    delay(500)
    withContext(Dispatchers.Main) {
        systemChildClickRefresh()
    }
}
