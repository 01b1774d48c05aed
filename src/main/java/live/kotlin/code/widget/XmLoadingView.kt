/*
 * Centered XPopup loading dialog built from the loading_kprogresshud_hud layout, whose label shows
 * text. onCreate caches the label view and posts a UiRunnable built with this popup and 9; onShow
 * clears firstShow. refresh applies the current text: null or empty hides the label, and anything
 * else shows it. After the popup has been shown, each refresh animates the change with a fade and
 * bounds transition over the popup's animation duration.
 */
package live.kotlin.code.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.widget.TextView
import com.live.fox.ui.mine.activity.UiRunnable
import com.lbz.mmzb.R
import com.lxj.xpopup.core.CenterPopupView

class XmLoadingView(context: Context) : CenterPopupView(context) {
    var label: TextView? = null
    var text: CharSequence? = null
    private var firstShow = true

    override fun getImplLayoutId(): Int {
        return R.layout.loading_kprogresshud_hud
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate() {
        label = popupImplView.findViewById<TextView>(R.id.label)
        this.post(UiRunnable(this, 9))
    }

    override fun onShow() {
        firstShow = false
    }

    companion object {
        @JvmStatic
        fun refresh(view: XmLoadingView) {
            this.setup(view)
        }

        private fun setup(view: XmLoadingView) {
            // Before onShow() has run, changes apply without a transition.
            if (!view.firstShow) {
                TransitionManager.beginDelayedTransition(
                    view.centerPopupContainer,
                    TransitionSet().setDuration(view.animationDuration.toLong()).addTransition(Fade())
                        .addTransition(ChangeBounds())
                )
            }
            // Before onCreate sets label, refresh changes nothing, and text stays in the field
            // until a later refresh.
            view.label?.let {
                // Null or empty text hides the label. Otherwise it shows it and copies
                // the text into the label.
                if (TextUtils.isEmpty(view.text)) {
                    com.lxj.xpopup.util.XPopupUtils.setVisible(view.label, false)
                } else {
                    com.lxj.xpopup.util.XPopupUtils.setVisible(view.label, true)
                    view.label?.text = view.text
                }
            }
        }
    }
}
