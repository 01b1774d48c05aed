package permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

/** Asks the user for runtime permissions (PermissionX) on behalf of a screen. */
class PermissionRequester(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()

    fun permissions(vararg names: String): PermissionRequester {
        permissions = names.toList()
        return this
    }

    /** The answer goes to callback: all granted or not, with the granted and denied lists. */
    fun request(callback: RequestCallback) {
        PermissionX.init(activity).permissions(permissions).request(callback)
    }
}
