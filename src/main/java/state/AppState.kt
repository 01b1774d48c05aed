package state

import app.config.AppConstants

/**
 * The flag a screen sets before it opens another of the app's screens (search, payment, wallet...):
 * the next onStop then knows the app is not going to the background. Every name here is
 * AppConstants.fullscreen.
 */
object AppState {
    @JvmStatic
    var fullscreen: Boolean
        get() = AppConstants.fullscreen
        set(value) {
            AppConstants.fullscreen = value
        }

    @JvmStatic
    var isPaying: Boolean
        get() = AppConstants.fullscreen
        set(value) {
            AppConstants.fullscreen = value
        }

    @JvmStatic
    var walletOpened: Boolean
        get() = AppConstants.fullscreen
        set(value) {
            AppConstants.fullscreen = value
        }
}
