// Stand-in for drake Net's UrlRequest (Net 3.x, not served on Maven Central): a GET whose params
// go into the query, written from its callers in this app.
package com.drake.net.request

import okhttp3.Request

open class UrlRequest : BaseRequest() {

    private val queries = ArrayList<Pair<String, String?>>()

    fun param(name: String, value: String?) {
        queries.add(name to value)
    }

    override fun buildRequest(): Request {
        httpUrl?.let { url -> queries.forEach { (name, value) -> url.addQueryParameter(name, value) } }
        okHttpRequest.method(method.name, null)
        return super.buildRequest()
    }
}
