package com.live.fox.ui.svga

import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Gift
import com.lzy.okgo.request.GetRequest
import tools.RequestFactory

/**
 * The props (vehicles and their animations) of the configuration, loaded once a logged-in user
 * starts the app, for the rooms to play.
 */
class SvgaPlayerManager private constructor() {
    /** The props of the last load; empty until it arrived. */
    @Volatile
    var props: List<Gift> = emptyList()
        private set

    fun loadResources() {
        val callback = object : JsonCallback<List<Gift>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<Gift>?) {
                if (code == 0 && data != null) {
                    props = data
                }
            }
        }
        callback.setUrlTag("/prop")
        @Suppress("UNCHECKED_CAST")
        val request = RequestFactory.newGetRequest(ApiConfig.getConfigUrl() + "/config-client/config/prop", "")
                as GetRequest<String>
        request.headers(RequestHelper.buildHeaders())
        request.execute(callback)
    }

    companion object {
        private val INSTANCE = SvgaPlayerManager()

        @JvmStatic
        fun getInstance(): SvgaPlayerManager = INSTANCE
    }
}
