package helper

import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager

/** Small helpers of the live home and the logger. */
object AppHelper {

    /** The logged-in user, or null for a guest. */
    @JvmStatic
    fun currentUser(): User? = if (UserManager.isLoggedIn()) UserManager.getUser() else null

    /** A builder holding text followed by separator. */
    @JvmStatic
    fun builderOf(text: String?, separator: String): StringBuilder = StringBuilder().append(text).append(separator)
}
