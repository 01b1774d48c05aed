/*
 * Assembles a POST request object inside the given coroutine scope, hands it to the caller's block
 * and finally to an optional hook. Because the block runs after the earlier steps, anything it
 * sets is in place before the hook sees the request.
 */
package live.kotlin.code.base

import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.request.Method
import k4.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import utils.StringFormatUtils

// Builds a POST request for the path, applies the caller's block and the global request interceptor
internal class PostMapRequestCoroutine2(
    private val path: String,
    private val tag: Any?,
    private val block: (b_2.() -> Unit)? = null
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val request: b_2 = d_2.s(scope)
        request.e(path)
        request.d(Method.POST)
        StringFormatUtils.attach(
            scope.coroutineContext,
            w_2.a_2,
            request,
            tag
        )

        val requestBlock: (b_2.() -> Unit)? = block
        requestBlock?.invoke(request)
        // Skipped entirely when a_2.h is null.
        a_2.h?.c(request)
    }

}
