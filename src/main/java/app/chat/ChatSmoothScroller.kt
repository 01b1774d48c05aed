package app.chat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the room chat to a new row. speed is the time in milliseconds to scroll one inch, so a
 * larger value scrolls more slowly (ChatListHelper uses 300 for one new row down to 25 for many).
 */
class ChatSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    var speed: Float = 25f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speed / displayMetrics.densityDpi
    }
}
