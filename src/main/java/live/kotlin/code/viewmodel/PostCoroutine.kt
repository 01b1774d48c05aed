package live.kotlin.code.viewmodel

import android.support.v4.media.d_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import coroutine.RequestScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import network.NetRequest
import util.ConverterUtils
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Builds a POST request for [url], runs it synchronously and converts the
 * response to [BaseEntity]; conversion failures are wrapped in [ConvertException].
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.postCoroutine(
    url: String,
    token: Any?,
    config: (NetRequest.() -> Unit)?
): BaseEntity<T> {
    val request = d_2.s(this)
    request.setPath(url)
    request.setMethod(Method.POST)
    RequestScopes.attach(this.coroutineContext, w_2.a_2, request, token)
    // Config runs after path, method and attach, so it can override them or set the body.
    config?.invoke(request)
    com.drake.net.a_2.h?.c(request)
    kotlin.jvm.internal.f_2.p(request.okHttpRequest, typeOf<BaseEntity<T>>())
    // execute() blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return ConverterUtils.converterOf(response.request)
            .convert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        // Cancellation and network exceptions propagate unchanged; only other conversion failures
        // are wrapped with the response.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
