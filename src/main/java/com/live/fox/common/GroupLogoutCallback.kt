/*
 * Clears the "liveforanchor" cache on code 0 only, then always leaves the IM group whatever the
 * server replied.
 */
package com.live.fox.common

import com.live.fox.manager.AppIMManager
import com.live.fox.utils.CacheStore

/***
 * 退出房间
 */
class GroupLogoutCallback(val groupId: String) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String, obj: Any?) {
        if (code == 0) {
            // 删除房间相关存储数据
            CacheStore.getInstance("liveforanchor").clear()
        }
        // 退出IM房间
        AppIMManager.ins().loginOutGroup(groupId)
    }
}
