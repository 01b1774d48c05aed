package listener

import android.widget.RadioGroup
import live.kotlin.code.ui.thai_lottery.AfterThreeFragment

/**
 * Order tabs of the Thai play pages. Kind 2 (AfterThreeFragment): each of the two order tabs keeps
 * its own odds choice, so switching tabs swaps the current choice with the one kept aside.
 */
class TabCheckListener(private val target: Any, private val kind: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            else -> {
                val fragment = target as AfterThreeFragment
                val current = fragment.selectedIndex
                fragment.selectedIndex = fragment.pendingIndex
                fragment.pendingIndex = current
            }
        }
    }
}
