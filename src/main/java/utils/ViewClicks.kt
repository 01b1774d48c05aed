@file:JvmName("ViewClicks")

package utils

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that runs [block] at most once per [interval] milliseconds, so a quick
 * second tap does not repeat the action.
 */
fun View.throttleClick(interval: Long = 500L, block: View.() -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block()
        }
    }
}
