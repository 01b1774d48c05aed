/*
 * Builds a POST request for path and binds it to the calling scope and tag. It lets the caller's
 * block configure the request, then executes it and returns the reply converted to the reified
 * type M.
 */
package live.kotlin.code.base

import com.drake.net.a_2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import request.PostRequestBuilder
import support.RequestContext

suspend inline fun <reified M> postMapRequest(
    path: String,
    tag: Any?,
    block: (PostRequestBuilder.() -> Unit)?,
    scope: CoroutineScope // 协程作用域
): M {
    val builder = PostRequestBuilder()
    builder.setPath(path)
    builder.setMethod(Method.POST)
    // binds the request to the scope's context element and the tag
    RequestContext.bind(scope.coroutineContext, w_2.a_2.a, builder, tag)
    // A null block skips configuration, leaving only the path and method set.
    block?.invoke(builder)
    // This runs after block, so it receives the builder as the caller configured it.
    a_2.h?.c(builder)
    return builder.execute<M>()
}
