/*
 * DialogFragment base that keeps one reusable XmLoadingView. showLoading returns early when the
 * fragment is not added, when the context is null or when the popup is still showing. It builds a
 * new view only when none exists or the context changed, then shows it. isDestroyOnDismiss is
 * false, so a dismissed view can be shown again.
 */
package live.kotlin.code.base

import android.os.Build
import androidx.fragment.app.DialogFragment
import com.live.bw.R
import com.lxj.xpopup.enums.PopupStatus
import live.kotlin.code.widget.XmLoadingView
import com.live.fox.utils.AppContextHolder
import com.lxj.xpopup.core.PopupInfo

open class BaseKTDialogFragment(layoutResId:Int=0): DialogFragment(layoutResId) {


    /**
     * Cached across calls and rebuilt only when the context it was built with differs from the
     * current one.
     */
    private var mLoadingPopupView: XmLoadingView? = null
    fun dismissLoading() {
        mLoadingPopupView?.let {
            try {
                it.dismiss()
            }catch (ex:Exception){}
        }

    }
    /**
     * The default text is read from resources only while added, because getString needs an
     * attached context.
     */
    fun showLoading(content: String = if (isAdded) getString(R.string.baseLoading) else "",cancel: Boolean =false) {
        if(!isAdded){

            return
        }
        // A popup whose status is anything but Dismiss counts as visible, so a second call does
        // not stack another one.
        if(mLoadingPopupView?.let { it.popupStatus != PopupStatus.Dismiss } == true || context == null) return
        if (mLoadingPopupView == null || mLoadingPopupView!!.context != context) {
            val builder = PopupInfo().apply {
                isRequestFocus = false
                // The two-argument getColor with a theme exists from API 23, which is why older
                // devices use the deprecated form.
                bgColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppContextHolder.get().resources.getColor(com.lbz.mmzb.R.color.transparent, null)
                } else {
                    @Suppress("DEPRECATION")
                    AppContextHolder.get().resources.getColor(com.lbz.mmzb.R.color.transparent)
                }
                // cancel is applied only when the view is built, so a reused view keeps the
                // setting it was created with.
                dismissOnTouchOutside = cancel
                hasShadowBg = false
                isDestroyOnDismiss = false
            }
            mLoadingPopupView = XmLoadingView(requireContext())
            mLoadingPopupView!!.also {

                it.popupInfo = builder
                it.text = content
                it.post {
                    try {
                        it.show()
                    } catch (e: Exception) {

                    }
                }


            }
        }

        mLoadingPopupView!!.show()


    }
}
