package loading

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupStatus
import live.kotlin.code.widget.XmLoadingView

/**
 * The one loading popup that base screens show while a view model works. A second request while
 * it shows on the same screen only changes its text; a request from another screen closes it and
 * opens a new one there. Any screen may close it through [loadingPopup].
 */
object LoadingPopupHelper {
    @JvmStatic
    var loadingPopup: XmLoadingView? = null

    @JvmStatic
    fun showForActivity(activity: Activity, message: String) {
        if (activity.isFinishing) {
            return
        }
        show(activity, message)
    }

    @JvmStatic
    fun showForFragment(fragment: Fragment, message: String) {
        // A detached fragment has no screen to show the popup on.
        val context = fragment.activity ?: return
        show(context, message)
    }

    private fun show(context: Context, message: String) {
        val current = loadingPopup
        if (current != null && current.context === context && current.popupStatus != PopupStatus.Dismiss) {
            current.text = message
            XmLoadingView.refresh(current)
            return
        }
        current?.dismiss()
        loadingPopup = XmLoadingView(context).also {
            // Waiting screens can't be tapped away; the screen behind stays undimmed.
            it.popupInfo = PopupInfo().apply {
                dismissOnTouchOutside = false
                hasShadowBg = false
            }
            it.text = message
            it.show()
        }
    }
}
