/*
 * Builds a POST request for path and runs it as a Deferred on the IO dispatcher, under a fresh
 * SupervisorJob rather than the calling scope's job. A failure is therefore kept in the Deferred
 * and rethrown by await.
 */
package live.kotlin.code.base

import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.w_2
import netrequest.NetRequest
import utils.StringFormatUtils

internal inline fun <reified M> CoroutineScope.postDefault(
    path: String,
    tag: Any? = null,
    noinline block: (NetRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO + SupervisorJob()) {
    val request: NetRequest = d_2.s(this)
    request.setPath(path)
    request.setMethod(Method.POST)
    StringFormatUtils.bindRequest(coroutineContext, w_2.a_2.a, request, tag)
    // The caller's block runs after the path, method and binding are set, so it can override them.
    block?.invoke(request)
    // Called only when h is non-null, after the caller's block and right before execute.
    a_2.h?.c(request)
    request.execute<M>()
}
