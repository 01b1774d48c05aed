package live.kotlin.code.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity

/**
 * 带返回值的post请求
 * @param path 路由地址
 * @param tag 请求标识
 * @param block 请求的配置参数
 */
suspend inline fun <reified T> CoroutineScope.letterReadPost(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): BaseEntity<T> {
    // Suspends until the response is parsed as BaseEntity<T>; nothing here catches failures, so
    // they reach the caller.
    return Post<BaseEntity<T>>(path, tag, block).await()
}
