package base

import androidx.fragment.app.Fragment
import com.live.fox.ui.dialog.LoadingDialog

/**
 * A page whose view is inflated from the layout given to the constructor, with a loading dialog
 * (showLoading / hideLoading) for its requests.
 */
open class BaseFragment(layoutId: Int) : Fragment(layoutId) {
    var loadingDialog: LoadingDialog? = null

    /** Shows the loading dialog with tip; nothing while the page is detached or finishing. */
    fun showLoading(tip: String, cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        hideLoading()
        val builder = LoadingDialog.Builder(activity)
        builder.tip = tip
        builder.cancelable = cancelable
        builder.canceledOnTouchOutside = canceledOnTouchOutside
        loadingDialog = builder.build().also { it.show() }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
