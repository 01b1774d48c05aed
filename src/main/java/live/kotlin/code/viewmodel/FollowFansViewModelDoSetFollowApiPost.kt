/*
 * Builds a POST for the given url and runs it synchronously, then converts the response into
 * BaseEntity<T>. The steps run in order: url and method are set, the scope is attached, then the
 * caller's block is applied before the request is built.
 */
package live.kotlin.code.viewmodel

import android.support.v4.media.UrlBuilder
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import common.attachScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import netutils.RequestTags
import request.RequestBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T> CoroutineScope.postBaseEntity(
    url: String,
    tag: Any?,
    noinline block: (RequestBuilder.() -> Unit)?
):  BaseEntity<T> {
    val builder = UrlBuilder.newRequestBuilder(this)
    builder.url = url
    builder.method = Method.POST
    attachScope(this.coroutineContext, CoroutineExceptionHandler, builder, tag)
    block?.invoke(builder)
    com.drake.net.a_2.h?.c(builder)
    kotlin.jvm.internal.f_2.p(builder.requestBuilder, typeOf<BaseEntity<T>>())
    val request = builder.build()
    // execute() blocks the calling thread, even though the function is suspend.
    val response = builder.client.newCall(request).execute()
    // Cancellation and NetException are rethrown unchanged, and any other conversion error is
    // wrapped in a ConvertException that carries the response.
    return try {
        RequestTags.getRequestTag(response.request)
            .convert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
