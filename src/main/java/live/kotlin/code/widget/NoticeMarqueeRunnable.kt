/*
 * Runnable for a marquee view: kind 0 starts the marquee, and any other kind makes its container
 * invisible while keeping its layout space.
 */
package live.kotlin.code.widget

import android.view.View

class NoticeMarqueeRunnable(private val kind: Int, private val view: NoticeMarqueeView) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                view.startMarquee()
            }

            else -> {
                view.marqueeContainer.visibility = View.INVISIBLE
            }
        }
    }

}
