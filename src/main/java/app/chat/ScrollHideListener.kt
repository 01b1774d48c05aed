package app.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollHideListener(private val host: ChatListHelper<Any>) : RecyclerView.OnScrollListener() {
    /**
     * Stopping or dragging always clears autoScrolling, so a user's touch ends automatic
     * scrolling.
     */
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                host.isAutoScrolling = false
                run {
                    val total: Int = rv.computeVerticalScrollExtent()
                    val offset: Int = rv.computeVerticalScrollOffset()
                    val range: Int = rv.computeVerticalScrollRange()
                    // Extent plus offset reaching range means the list is at the bottom, e.g. 800
                    // + 1200 >= 2000. The unread hint is then hidden.
                    if (total + offset >= range) {
                        val hintView = host.hintView
                        hintView?.visibility = View.GONE
                    }
                }
                return
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                host.isAutoScrolling = false
                return
            }

            else -> return
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
    }

}
