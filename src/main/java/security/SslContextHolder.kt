package security

import android.text.TextUtils

/** Reads the system properties the device check looks at. */
object SslContextHolder {

    /** The value of the system property, or null when it is unset, empty or unreadable. */
    @JvmStatic
    fun getSystemProperty(name: String): String? {
        return try {
            val cls = Class.forName("android.os.SystemProperties")
            val value = cls.getMethod("get", String::class.java).invoke(null, name) as String?
            if (TextUtils.isEmpty(value)) null else value
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
