// Stand-in for drake Net's NetConfig (Net 3.x, not served on Maven Central): the global client,
// converter and request interceptor the Post/Get builders use, written from its callers in this app.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {

    /** Client every request is sent with. */
    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Turns a response into the type the request asked for. */
    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    /** Runs on every request after the caller's block, before it is sent. */
    @JvmStatic
    var requestInterceptor: RequestInterceptor? = null
}
