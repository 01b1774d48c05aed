/*
 * Scrolls the chat detail screen to its last item when a layout change leaves the view's bottom
 * edge higher than before.
 */
package live.kotlin.code.activity

import android.view.View

class ChatDetailLayoutListener(private val chatDetailActivity: ChatDetailActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        //布局底部上移时滚动到底部
        if (bottom < oldBottom) {
            // Growing or unchanged bottoms do nothing.
            chatDetailActivity.scrollToBottom()
        }

    }

}
