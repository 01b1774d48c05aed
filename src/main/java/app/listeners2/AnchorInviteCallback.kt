package app.listeners2

import com.live.fox.common.JsonCallback
import com.live.fox.utils.CacheStore
import com.live.fox.utils.LogUtils2

/**
 * The answer to the install report (promotion-client/stat/install). A report the server refused
 * is sent again on the next start.
 */
class AnchorInviteCallback : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        LogUtils2.log("install report: $code $msg")
        if (code != 0) {
            CacheStore.getInstance("firstinstall").prefs.edit().remove("first").apply()
        }
    }
}
