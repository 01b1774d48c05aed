/*
 * Sends a POST request to the given endpoint from the calling coroutine scope and converts the
 * response into a BaseEntity of the reified type. The request is built first, then handed together
 * with the scope's coroutine context and the caller's tag to a setup call. After that, the
 * optional block and an optional shared hook adjust it. The call runs with execute, so the current
 * thread waits until the response arrives.
 */
package live.kotlin.code.viewmodel

import a0.e_2
import android.support.v4.media.d_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import k4.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import app.image.a0_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.f_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T : Any> CoroutineScope.postRemoveFollow(
    endpoint: String,
    tag: Any?,
    noinline block: ((b_2) -> Unit)?
): BaseEntity<T> {
    val request = d_2.s(this)
    request.e(endpoint)
    request.d(Method.POST)
    e_2.A(this.coroutineContext, w_2.a_2.a, request, tag)
    // The caller's block runs after the method and tag are set, so it can change them, for example
    // by replacing the body as FollowFansViewModelRemoveFollowBody does.
    block?.invoke(request)
    com.drake.net.a_2.h?.c(request)
    f_2.p(request.d, typeOf<BaseEntity<T>>())
    // This call sits outside the try below, so failures while sending pass to the caller
    // unwrapped.
    val response = request.e.newCall(request.b()).execute()
    // Conversion failures are wrapped; cancellation and network errors pass through
    try {
        // The converter is picked from the response's request and receives the full generic type,
        // so T's type arguments are not lost to erasure.
        return a0_2.x(response.request).a(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        val i = 7 xor 0
        throw ConvertException(response, cause = e)
    }
}
