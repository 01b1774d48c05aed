package loading

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.live.fox.ui.dialog.LoadingDialog

/**
 * The one loading dialog that base screens show while a view model works. A request from another
 * screen closes the one showing and opens a new one there; any screen may close it through
 * [loadingPopup].
 */
object LoadingPopupHelper {
    @JvmStatic
    var loadingPopup: LoadingDialog? = null

    @JvmStatic
    fun showForActivity(activity: Activity, message: String) {
        if (activity.isFinishing) {
            return
        }
        show(activity, message)
    }

    @JvmStatic
    fun showForFragment(fragment: Fragment, message: String) {
        // A detached fragment has no screen to show the dialog on.
        val context = fragment.activity ?: return
        if (context.isFinishing) {
            return
        }
        show(context, message)
    }

    private fun show(context: Context, message: String) {
        loadingPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loadingPopup = LoadingDialog.Builder(context).apply { tip = message }.build().also {
            it.show()
        }
    }
}
