// Stand-in for drake StateLayout (not served on Maven Central): a FrameLayout that shows its
// content, a loading view or an empty view, written from its callers in this app.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The children other than the state views are the content. The loading and empty views are
 * inflated on first use from the layouts named by the XML attributes app:loading_layout and
 * app:empty_layout (a state without one shows nothing but hides the content).
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layouts = mapOf(
        Status.LOADING to (attrs?.getAttributeResourceValue(RES_AUTO, "loading_layout", 0) ?: 0),
        Status.EMPTY to (attrs?.getAttributeResourceValue(RES_AUTO, "empty_layout", 0) ?: 0)
    )
    private val stateViews = HashMap<Status, View>()

    /** Whether the content has been shown at least once. */
    var loaded: Boolean = false

    fun showLoading() = show(Status.LOADING)

    fun showEmpty() = show(Status.EMPTY)

    fun showContent() {
        show(Status.CONTENT)
        loaded = true
    }

    private fun show(status: Status) {
        val stateView = if (status == Status.CONTENT) null else stateView(status)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child in stateViews.values -> if (child === stateView) View.VISIBLE else View.GONE
                else -> if (status == Status.CONTENT) View.VISIBLE else View.GONE
            }
        }
    }

    private fun stateView(status: Status): View? {
        stateViews[status]?.let { return it }
        val layout = layouts[status] ?: 0
        if (layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        stateViews[status] = view
        return view
    }

    private companion object {
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
    }
}
