package live.kotlin.code.base

import android.os.Build
import androidx.fragment.app.DialogFragment
import com.live.bw.R
import com.lxj.xpopup.enums.PopupStatus
import live.kotlin.code.widget.XmLoadingView
import na.f_2

open class BaseKTDialogFragment(layoutResId:Int=0): DialogFragment(layoutResId) {


    private var mLoadingPopupView: XmLoadingView? = null
    /**
     * Errors while closing are ignored.
     */
    fun dismissLoading() {
        mLoadingPopupView?.let {
            try {
                it.e()
            }catch (ex:Exception){}
        }

    }
    fun showLoading(content: String = getString(R.string.baseLoading),cancel: Boolean =false) {
        // Returns early when not attached, because requireContext below would throw.
        if(!isAdded){

            return
        }
        // Does nothing while a popup is already showing (status not Dismiss) or when there is no
        // context.
        if(mLoadingPopupView?.let { it.f != PopupStatus.Dismiss } == true || context == null) return
        // The popup is rebuilt when the context has changed, so it is never shown on a stale
        // context.
        if (mLoadingPopupView == null || mLoadingPopupView!!.context != context) {
            val builder = f_2().apply {
                a = false
                l = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    a4.f_2.a().resources.getColor(com.lbz.mmzb.R.color.transparent, null)
                } else {
                    @Suppress
                    a4.f_2.a().resources.getColor(com.lbz.mmzb.R.color.transparent)
                }
                b = cancel
                o = false
                d = false
            }
            mLoadingPopupView = XmLoadingView(requireContext())
            mLoadingPopupView!!.also {

                it.a = builder
                it.text = content
                it.post {
                    try {
                        it.s()
                    } catch (e: Exception) {

                    }
                }


            }
        }

        mLoadingPopupView!!.s()


    }
}
