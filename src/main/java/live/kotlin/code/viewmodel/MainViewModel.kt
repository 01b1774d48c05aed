/*
 * Keeps the state of a four-tab bar: the tab list, read by index for icon URLs and names, the
 * selected position and an anchor visibility flag. onClick maps each tab view to a position and
 * updates bindTabSelectPos only when it differs, so observers see one change per real switch.
 */
package live.kotlin.code.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import livedata.ObservableValue
import com.lbz.mmzb.R
import com.live.fox.data.entity.xusdt.TabBean
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import util.ClickTracker
import util.ListUtils

class MainViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    val bindTabList: ObservableValue<java.util.ArrayList<TabBean>> by lazy { ObservableValue<java.util.ArrayList<TabBean>>() }


    /**
     * Gives null if the list is unset or getOrNull finds no entry at index; isSelect chooses the
     * selected icon over the normal one.
     */
    fun tabUrl(index: Int, isSelect: Boolean): String? {
        return if (isSelect) bindTabList.value?.let { ListUtils.getOrNull(index, it) }?.iconUrlSelected else bindTabList.value?.let { ListUtils.getOrNull(index, it) }?.iconUrl
    }

    fun tabName(index: Int): String? {
        return bindTabList.value?.let { ListUtils.getOrNull(index, it) }?.tagNameShow
    }

    /**
     * Starts at 0, so the first tab counts as selected before any click.
     */
    val bindTabSelectPos: ObservableValue<Int> by lazy { ObservableValue<Int>(0) }

    val bindAnchorShow: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>(false) }

    /**
     * Clicking the tab already selected, say llTab2 while the position is 1, neither tracks the
     * click nor sets the value.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.llTab1 -> {
                if (bindTabSelectPos.value != 0) {
                    ClickTracker.trackClick(v) { }
                    bindTabSelectPos.setValue(0)
                }
            }

            R.id.llTab2 -> {
                if (bindTabSelectPos.value != 1) {
                    ClickTracker.trackClick(v) { }
                    bindTabSelectPos.setValue(1)
                }
            }

            R.id.llTab3 -> {
                if (bindTabSelectPos.value != 2) {
                    ClickTracker.trackClick(v) { }
                    bindTabSelectPos.setValue(2)
                }
            }

            R.id.llTab4 -> {
                if (bindTabSelectPos.value != 3) {
                    ClickTracker.trackClick(v) { }
                    bindTabSelectPos.setValue(3)
                }
            }
        }
    }
}
