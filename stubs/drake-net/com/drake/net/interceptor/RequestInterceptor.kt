// Stand-in for drake Net's RequestInterceptor (Net 3.x, not served on Maven Central), written from
// its callers in this app.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

/** Set as [com.drake.net.NetConfig.requestInterceptor]; may change any request before it is sent. */
fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
