/*
 * On any server reply this exits the given IM group; a code of 0 additionally wipes the
 * "liveforanchor" cache store.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.CacheStore

class AnchorLogoutCallback(val groupId: String) : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val json = data

        if (code == 0) {
            CacheStore.of("liveforanchor").clear()
        }

        AppIMManager.ins().loginOutGroup(groupId)
    }
}
