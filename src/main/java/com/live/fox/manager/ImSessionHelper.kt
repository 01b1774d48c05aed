package com.live.fox.manager

import android.text.TextUtils
import com.live.fox.utils.CacheStore

/** Gets IM ready before the main screen connects: the SDK is started with the saved app id. */
object ImSessionHelper {

    @JvmStatic
    fun prepare() {
        val appId = CacheStore.getDefault().getString("im sdk app id key")
        if (!TextUtils.isEmpty(appId)) {
            AppIMManager.init(appId)
        }
    }
}
