package ui.login.listeners

import android.content.DialogInterface
import android.webkit.SslErrorHandler
import com.facebook.AuthenticationToken
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.live.fox.ui.login.ModifyUserInfoFragment
import e7.a_2
import app.dispatch.e_2
import app.dispatch.r_2

/**
 * kind decides what target is cast to: 0 a LoginManager, 1 a ModifyUserInfoFragment, any other
 * value an SslErrorHandler. A mismatched pair throws ClassCastException on click.
 */
class DialogClickListener(val target: Any, val kind: Int)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val loginManager = target as LoginManager
                if (a_2.b(LoginButton.b_2::class.java)) {
                    return
                }

                // Log out and turn off express login
                try {
                    e_2.f.a().c(null, true)
                    AuthenticationToken.b_2.a(null)
                    r_2.d.a().a(null, true)
                    val editor = loginManager.c.edit()
                    editor.putBoolean("express_login_allowed", false)
                    // apply() persists asynchronously, so the flag is not guaranteed on disk when
                    // onClick returns.
                    editor.apply()
                } catch (t: Throwable) {
                    // A failure here is swallowed, and steps that already ran are not undone.
                    a_2.a(LoginButton.b_2::class.java, t)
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
