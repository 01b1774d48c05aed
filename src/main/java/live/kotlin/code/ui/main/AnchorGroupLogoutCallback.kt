/*
 * Leaves the given IM group whatever the reply, and clears the cached "liveforanchor" store only
 * when the server returns code 0.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.CacheStore

class AnchorGroupLogoutCallback(val groupId: String) : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val json = data

        if (code == 0) {
            CacheStore.of("liveforanchor").clear()
        }

        AppIMManager.ins().loginOutGroup(groupId)
    }
}
