package device

import android.os.Build

/** Device facts sent with requests. */
object DeviceInfoUtils {

    /** The phone's model name, as the user sees it (Build.MODEL). */
    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""
}
