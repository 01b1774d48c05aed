// Stand-in for drake Net's BaseRequest (Net 3.x, not served on Maven Central): collects a request
// and sends it with OkHttp, written from its callers in this app.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRequest {

    /** The OkHttp request being built; url and method are put on it by [buildRequest]. */
    val okHttpRequest: Request.Builder = Request.Builder()

    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    var method: Method = Method.GET

    protected var httpUrl: HttpUrl.Builder? = null

    // Named apart from the property setter, which has the same JVM signature.
    @JvmName("changeMethod")
    fun setMethod(method: Method) {
        this.method = method
    }

    /** The full URL of the request; a null path leaves it unset, and [buildRequest] then fails. */
    fun setPath(path: String?) {
        httpUrl = path?.toHttpUrl()?.newBuilder()
    }

    /** The coroutine group the request belongs to (the calling scope's exception handler). */
    fun setGroup(group: CoroutineExceptionHandler?) {
        okHttpRequest.tag(CoroutineExceptionHandler::class.java, group)
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    open fun buildRequest(): Request {
        val url = httpUrl ?: throw IllegalStateException("request has no path")
        // The converter in use when the request is built travels with it to the response.
        okHttpRequest.tag(NetConverter::class.java, NetConfig.converter)
        return okHttpRequest.url(url.build()).build()
    }

    /**
     * Sends the request on the calling thread and converts the reply to [M]. Cancellation and
     * [NetException] pass through; any other conversion failure becomes [ConvertException].
     */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified M> execute(): M {
        okHttpRequest.setKType(typeOf<M>())
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            return response.request.converter().onConvert<M>(typeOf<M>().javaType, response) as M
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
