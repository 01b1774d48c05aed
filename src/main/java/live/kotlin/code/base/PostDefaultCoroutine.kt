/*
 * Builds a POST request for the given path inside the coroutine scope and binds the scope's
 * context and the tag to it. The optional caller block then adjusts the request.
 */
package live.kotlin.code.base

import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.request.Method
import k4.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import utils.StringFormatUtils

class PostDefaultCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: ((b_2) -> Unit)?
) {
    suspend fun invoke(scope: CoroutineScope) {
        val request = d_2.s(scope)
        request.e(path)
        request.d(Method.POST)
        // Passes the coroutine context and the tag on to the request.
        StringFormatUtils.bindRequest(scope.coroutineContext, w_2.a_2.a, request, tag)
        // The caller block runs after the method and bindings are set, so it sees a fully
        // configured request and can override those settings.
        block?.invoke(request)
        a_2.h?.c(request)
    }
}
