/*
 * Runs one of three actions on a dialog click, chosen by kind: 0 logs out through the
 * LoginManager, 1 makes the ModifyUserInfoFragment request image permission, and any other value
 * cancels the SslErrorHandler. target must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package ui.login.listeners

import android.content.DialogInterface
import android.webkit.SslErrorHandler
import com.facebook.login.LoginManager
import com.live.fox.ui.login.ModifyUserInfoFragment

class DialogClickListener(val target: Any, val kind: Int)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val loginManager = target as LoginManager
                // Log out (token, profile and express login are cleared by the login manager). A
                // failure here is swallowed.
                try {
                    loginManager.logOut()
                } catch (t: Throwable) {
                }
            }
            1 -> {
                val m = target as ModifyUserInfoFragment
                m.requestImagePermission()
            }
            else -> {
                val m = target as SslErrorHandler
                m.cancel()
            }
        }

    }
}
