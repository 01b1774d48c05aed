/*
 * Handles two home buttons chosen by actionType: 0 opens the task center when the host is
 * MainActivity, and any other value scrolls the live list to the top and expands the app bar.
 */
package app.home

import android.view.View
import com.live.fox.ui.MainActivity

class HomeTabClickListener(
    private val fragment: HomeAggregateFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (actionType == 0) {
            if (fragment.requireActivity() is MainActivity) {
                (fragment.requireActivity() as MainActivity).openTaskCenter()
            }
            return
        }

        //返回顶部按钮
        fragment.liveRoomContainer!!.scrollToPosition(0)
        fragment.appBar!!.setExpanded(true, true)
    }
}
