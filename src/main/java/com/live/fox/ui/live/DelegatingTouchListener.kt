/*
 * Dispatches touches for two kinds of target, picked by mode: with mode 0 the target must be a
 * WatermarkFragment, and a press arms a delayed task that a release cancels; with any other mode
 * the target must be an ActivityBannerEntryView, whose auto-scroll pauses during the gesture. A
 * target that does not match its mode fails the cast with a ClassCastException on the first touch.
 */
package com.live.fox.ui.live

import android.view.MotionEvent
import android.view.View
import live.kotlin.code.widget.ActivityBannerEntryView

class DelegatingTouchListener(
    val target: Any,
    val mode: Int
) : View.OnTouchListener {
    /**
     * The result is true only in mode 0, on release, when multiPlay is set; every other path
     * returns false and leaves the event for the view's own handling.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val fragment = target as WatermarkFragment
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.multiPlay = false
                        // The task is stored on the fragment so that a later ACTION_UP or
                        // ACTION_CANCEL can cancel it if the finger lifts within 1000 ms.
                        val hideRunnable = androidx.activity.i_2(fragment, 23)
                        fragment.hideRunnable = hideRunnable
                        fragment.handler?.postDelayed(hideRunnable, 1000L)
                        // Returning false keeps the press visible to the view's other handlers.
                        false
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        fragment.handler?.removeCallbacks(fragment.hideRunnable)
                        // multiPlay was reset on ACTION_DOWN, so a true value here means something
                        // set it during the press; the hold state is then cleared and the release
                        // is consumed.
                        val consumeTouch = if (fragment.multiPlay) {
                            fragment.updateHoldState(false)
                            fragment.multiPlay = false
                            true
                        } else {
                            fragment.multiPlay = false
                            false
                        }
                        consumeTouch
                    }

                    else -> false
                }
            }
            else -> {
                val banner = target as ActivityBannerEntryView
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        // Auto-scroll is paused while the finger is down or moving and restarted
                        // on ACTION_UP or ACTION_CANCEL.
                        banner.scrollHandler.removeCallbacks(banner.autoScrollTask)
                        false
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Each release restarts auto-scroll, even when no ACTION_DOWN paused it.
                        banner.restartAutoScroll()
                        false
                    }

                    else -> false
                }
            }
        }
    }
}
