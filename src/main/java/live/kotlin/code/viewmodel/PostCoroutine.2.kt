package live.kotlin.code.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity

/**
 * Reified T keeps the generic type for parsing BaseEntity<T>; await suspends until the response
 * arrives.
 */
suspend inline fun <reified T> CoroutineScope.postCoroutine(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): BaseEntity<T> {
    return Post<BaseEntity<T>>(path, tag, block).await()
}
