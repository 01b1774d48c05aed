/*
 * Handles the reply to the balance-recovery request sent from the profile menu. It first hides the
 * fragment's loading dialog. If the reply succeeded it shows a custom success toast; otherwise it
 * shows the server's message.
 */
package live.kotlin.code.ui.homeprofile

import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.utils.ToastUtils

/**
 * 回收余额请求回调：关闭加载框并提示结果。
 */
class TabChangeCallback(private val fragment: ProfileFragment) : JsonCallback<List<Any>>() {

    override fun onSuccess(code: Int, msg: String?, result: List<Any>?) {
        fragment.hideLoading()
        // Success needs both code 0 and msg exactly "success".
        if (code == 0 && msg == "success") {
            val message = fragment.getString(R.string.tab_change_success)
            // Cancels any toast the fragment still holds before replacing it, so toasts do not
            // stack.
            if (fragment.toast != null) fragment.toast!!.cancel()
            val builder = CustomToast.ToastBuilder(fragment.activity)
            builder.text = message
            builder.success = true
            fragment.toast = builder.build(0)
            fragment.toast!!.show()
        } else {
            ToastUtils.show(msg)
        }
    }
}
