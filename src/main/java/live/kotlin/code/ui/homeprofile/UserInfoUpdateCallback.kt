/*
 * When the reply code is 0, stores the returned user data through UserManager and redraws the
 * fragment's list. Other codes are ignored.
 */
package live.kotlin.code.ui.homeprofile

import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager

/**
 * 用户资料更新回调。
 */
class UserInfoUpdateCallback(private val fragment: ProfileFragment) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String, result: String?) {
        if (code == 0) {
            UserManager.updateUser(result)
            // fragment.adapter must be set by the time a reply arrives, or the !! throws.
            fragment.adapter!!.notifyDataSetChanged()
        }
    }
}
