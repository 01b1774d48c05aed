/*
 * Builds and shows an AlertDialog describing a WebView SSL error, with continue and cancel buttons
 * whose listeners are each given the SslErrorHandler of the failed request.
 */
package app.misc

import android.app.AlertDialog
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.fragment.app.FragmentActivity
import ui.login.listeners.DialogClickListener

object SslErrorDialog {

    /**
     * 显示SSL安全错误时的弹出提示。
     *
     * @param context 上下文
     * @param handler 负责当前SSL错误的请求
     * @param err     SSL错误
     */
    @JvmStatic
    fun showSslErrorDialog(
        context: FragmentActivity, handler: SslErrorHandler,
        err: SslError
    ) {
        /**
         * 对话框标题
         */
        val title: String
        /**
         * 错误原因
         */
        val message: String
        val builder = AlertDialog.Builder(context)
        // Only primaryError picks the text, and the title is the same in every branch. Any other
        // code, such as SSL_DATE_INVALID or SSL_INVALID, gets the generic message.
        when (err.primaryError) {
            SslError.SSL_NOTYETVALID -> {
                title = "SSL Certificate Error"
                message = "The certificate is not yet valid."
            }
            SslError.SSL_EXPIRED -> {
                title = "SSL Certificate Error"
                message = "The certificate has expired."
            }
            SslError.SSL_IDMISMATCH -> {
                title = "SSL Certificate Error"
                message = "The certificate Hostname mismatch."
            }
            SslError.SSL_UNTRUSTED -> {
                title = "SSL Certificate Error"
                message = "The certificate authority is not trusted."
            }
            else -> {
                title = "SSL Certificate Error"
                message = "SSL Certificate error."
            }
        }
        // For SSL_EXPIRED this reads "The certificate has expired. Do you want to continue
        // anyway?".
        val msg = "$message Do you want to continue anyway?"
        builder.setTitle(title)
        builder.setMessage(msg)
        // What either button does to the handler is left to its listener; this method itself never
        // calls proceed or cancel on it.
        builder.setPositiveButton(
            "continue",
            com.facebook.login.c_2(handler, 5)
        )
        builder.setNegativeButton("cancel", DialogClickListener(handler, 2))
        val dialog = builder.create()
        dialog.show()
    }
}
