package app.listeners2

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.manager.UserManager
import com.live.fox.utils.LogUtils2
import live.kotlin.code.entity.UserToken
import network.result.HttpResult

/**
 * The logged-in user's device check of the start-up. A refused check (the session belongs to
 * another device, or it expired) logs the user out; either way the start-up then goes on with the
 * configuration (handleConfigMessage).
 */
class CheckUuidCallback(val loader: SplashConfigLoader, val info: BaseInfo) : JsonCallback<UserToken>() {

    override fun onSuccess(code: Int, msg: String?, data: UserToken?) {
        if (code != 0) {
            LogUtils2.log("check uuid: $code $msg")
            UserManager.logout()
        }
        proceed()
    }

    override fun onError(result: HttpResult<*>?) {
        super.onError(result)
        proceed()
    }

    private fun proceed() {
        if (loader.activity.isFinishing) return
        loader.handleConfigMessage(info, loader.handler.obtainMessage(1))
    }
}
