/*
 * On each scroll change, swaps the visibility of the two views in owner.d according to whether
 * owner.e sits above its anchor. It returns at once when a_2.b is true for ToolTipPopup, does
 * nothing while owner.b holds null or e is not showing, and hands any throwable to a_2.a.
 */
package ui.login.listeners

import android.view.ViewTreeObserver
import com.facebook.login.widget.ToolTipPopup
import e7.a_2

class ToolTipScrollListener constructor(
    private val owner: ToolTipPopup
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (a_2.b(ToolTipPopup::class.java)) {
            return
        }
        try {
            if (owner.b.get() != null) {
                val e = owner.e
                if (e != null) {
                    if (e.isShowing()) {
                        // Above the anchor, d.a gets 4 and d.b gets 0; below it, the two values
                        // are swapped.
                        if (e.isAboveAnchor()) {
                            val popupContent = owner.d
                            if (popupContent != null) {
                                popupContent.a.setVisibility(4)
                                popupContent.b.setVisibility(0)
                            }
                        } else {
                            val popupContent = owner.d
                            if (popupContent != null) {
                                popupContent.a.setVisibility(0)
                                popupContent.b.setVisibility(4)
                            }
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            a_2.a(ToolTipPopup::class.java, ex)
        }
    }

}
