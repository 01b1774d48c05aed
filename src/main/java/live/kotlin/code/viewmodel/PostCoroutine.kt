package live.kotlin.code.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity

/**
 * Builds a POST request for [path], runs it and converts the response to [BaseEntity]; conversion
 * failures are wrapped in ConvertException. [block] runs after path, method and tag are set, so it
 * can override them or set the body. Reified T keeps the generic type for parsing BaseEntity<T>;
 * await suspends until the response arrives.
 */
suspend inline fun <reified T> CoroutineScope.postCoroutine(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): BaseEntity<T> {
    return Post<BaseEntity<T>>(path, tag, block).await()
}
