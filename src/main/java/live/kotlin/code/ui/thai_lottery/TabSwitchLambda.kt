/*
 * Acts as a click callback that takes a tab position, moves the highlight in the activity's tab
 * adapter, stores the position for the active group, and shows the matching fragment.
 */
package live.kotlin.code.ui.thai_lottery

import androidx.fragment.app.Fragment

// 切换标签并显示对应页面
class TabSwitchLambda(private val activity: ThaiLotteryActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val v = activity.currentGroup
        val tab = activity.tabAdapter
        // Group 0 indexes fragments directly. Any other group starts at offset 4, so
        // secondGroupIndex 1 shows fragments[5].
        if (v == 0) {
            if (activity.firstGroupIndex != p1) {
                // The highlight and index change only on a new position, but showFragment runs
                // every time, so tapping the current tab shows its page again.
                tab.moveSelection(activity.firstGroupIndex, p1)
                activity.firstGroupIndex = p1
            }
            activity.showFragment(activity.fragments[activity.firstGroupIndex] as Fragment, true)
        } else {
            if (activity.secondGroupIndex != p1) {
                tab.moveSelection(activity.secondGroupIndex, p1)
                activity.secondGroupIndex = p1
            }
            activity.showFragment(activity.fragments.subList(4, activity.fragments.size)[activity.secondGroupIndex] as Fragment, true)
        }
    }
}
