/*
 * Builds a POST request for urlPath from d_2.s on the calling scope and lets the optional block
 * adjust it. It then executes the request and converts the response into
 * BaseEntity<List<BigSpinEntity>>. Cancellation and NetException propagate unchanged, and any
 * other failure during conversion is wrapped in a ConvertException that carries the response.
 */
package live.kotlin.code.viewmodel

import a0.e_2
import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import k4.b_2
import kotlin.jvm.internal.f_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinEntity
import app.image.a0_2
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.postRouletteFreeList(urlPath : String, tag: Any? = null, block: ((b_2) -> Unit)? = null): BaseEntity<List<BigSpinEntity>> {
    val request = d_2.s(this)
    request.e(urlPath)
    request.d(Method.POST)
    e_2.A(this.coroutineContext, w_2.a_2.a, request, tag)
    // Runs after the URL and method are set; BigSpinViewModelRouletteFreeListBlock uses this hook
    // to assign the request body.
    block?.invoke(request)
    a_2.h?.c(request)
    f_2.p(request.d, typeOf<BaseEntity<List<BigSpinEntity>>>())
    val response = request.e.newCall(request.b()).execute()
    try {
        // Convert the response body into the expected entity type
        return a0_2.x(response.request()).a(typeOf<BaseEntity<List<BigSpinEntity>>>().javaType, response) as BaseEntity<List<BigSpinEntity>>
    } catch (e: CancellationException) {
        // Rethrown as is, so cancellation is not reported as a conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
