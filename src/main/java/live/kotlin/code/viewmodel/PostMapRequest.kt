/*
 * Builds a POST request in a coroutine scope and applies the caller's block before the global
 * interceptor, so the interceptor sees the caller's body. The call then runs synchronously, and
 * the response is converted by the converter looked up for the request.
 */
package live.kotlin.code.viewmodel

import android.support.v4.media.RequestOutlines
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import utils.StringFormatUtils
import live.kotlin.code.entity.BaseEntity
import network.PostRequest
import support.ConverterLookup
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope

/**
 * Builds and executes a POST request for [path] and converts the response into a [BaseEntity] of [T].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> postMapRequest(
    path: String,
    tag: Any? = null,
    noinline block: ((PostRequest) -> Unit)? = null
): BaseEntity<T> {
    return coroutineScope {
        val request = RequestOutlines.newPostRequest(this)
        request.setPath(path)
        request.setMethod(Method.POST)
        StringFormatUtils.bindRequest(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<BaseEntity<T>>())
        // execute blocks the current thread, so callers run this on an IO dispatcher, as
        // GetSystemLetterRequest does.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            // Cancellation and NetException pass through unchanged; any other conversion error is
            // wrapped in a ConvertException that keeps the response.
            ConverterLookup.converterOf(response.request)
                .convert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
