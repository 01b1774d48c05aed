// Stand-in for drake Interval (not served on Maven Central): a counter ticking on the main thread,
// written from its callers in this app.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Counts from [start] to [end] (down when start > end), one step every [period] [unit]; the first
 * value comes as soon as the interval is started. Every value, the last one included, goes to the
 * subscribers; then the finishers get the last value.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private var count = start
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.forEach { it(this@Interval, count) }
            if (count == end) {
                running = false
                finishers.forEach { it(this@Interval, count) }
                return
            }
            count += if (start > end) -1 else 1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Cancels the interval when [owner] is destroyed. */
    fun life(owner: LifecycleOwner): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = start
        handler.post(tick)
        return this
    }

    /** Stops the interval; the finishers are not called. */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
