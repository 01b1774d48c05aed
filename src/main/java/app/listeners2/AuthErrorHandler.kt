package app.listeners2

import com.live.fox.LoginModeSelActivity
import com.live.fox.utils.ActivityUtils

/**
 * The path taken when an action needs an account and there is none. Code 0 means no user is
 * logged in: the login chooser opens over the front screen (or, with none, from the app).
 */
object AuthErrorHandler {
    const val NOT_LOGGED_IN = 0

    @JvmStatic
    fun handle(code: Int) {
        if (code == NOT_LOGGED_IN) {
            val front = ActivityUtils.getTopActivity()
            if (front != null) {
                LoginModeSelActivity.launch(front)
            } else {
                LoginModeSelActivity.launchWithTip(ActivityUtils.getContext(), null)
            }
        }
    }

    /** [handle] under the name the home screen's roulette click uses. */
    @JvmStatic
    fun handleAuthError(code: Int) = handle(code)
}
