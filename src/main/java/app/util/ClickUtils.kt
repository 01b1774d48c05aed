package app.util

/**
 * Guards against double taps: the app-wide click throttle of ApiConfig.
 */
object ClickUtils {

    /** True when this tap follows the previous one too closely and should be ignored. */
    @JvmStatic
    fun isFastClick(): Boolean = ApiConfig.isFastClick()
}
