/*
 * Builds a POST BodyRequest for the given path, lets the caller's block and then the global
 * request interceptor adjust it, runs it synchronously and converts the response into a
 * BaseEntity<Any> through the request's converter. Cancellation and Net errors pass through
 * unchanged, while any other conversion failure is wrapped in ConvertException with the response
 * attached.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import live.kotlin.code.entity.BaseEntity
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
@Suppress(
    "UNCHECKED_CAST",
)
internal suspend inline fun CoroutineScope.postRequestCoroutine(
    path: String?,
    tag: Any? = null,
    noinline param: (BodyRequest.() -> Unit)? = null
): BaseEntity<Any> {
    // Stops before any network work if the scope's job is no longer active.
    if (!isActive) throw CancellationException()
    val builder = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees, and can
        // override, whatever the block set.
        param?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        // Stores the expected result type on the OkHttp request, the same type passed to onConvert
        // below.
        okHttpRequest.setKType(typeOf<BaseEntity<Any>>())
    }
    val request = builder.buildRequest()
    // execute() blocks the calling thread, which is why testSystemMsgPostRequest runs this on
    // Dispatchers.IO.
    val response = builder.okHttpClient.newCall(request).execute()
    try {
        return response.request.converter()
            .onConvert<BaseEntity<Any>>(typeOf<BaseEntity<Any>>().javaType, response) as BaseEntity<Any>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
