/*
 * Sends one POST to path and returns the reply converted to BaseEntity<ArrayList<NoticeBean>>. It
 * does the same steps as the notice request but has no dispatcher of its own, so the blocking
 * execute runs on whatever thread the caller's coroutine uses. The optional onBlock, such as
 * MessageViewModelGetSystemLetterBody, fills in the body before the global interceptor runs.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean

internal class MessageViewModelGetSystemLetterPost(
    private val path: String,
    private val tag: Any?,
    private val onBlock: ((BodyRequest) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): BaseEntity<ArrayList<NoticeBean>> {
        // Throws at once if the scope is already cancelled, before any request is built.
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The group is the scope's CoroutineExceptionHandler, or null when the context has none.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // Runs before the interceptor, so the interceptor sees the body that onBlock set.
        onBlock?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<BaseEntity<ArrayList<NoticeBean>>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert<Any>(
                typeOf<BaseEntity<ArrayList<NoticeBean>>>().javaType,
                response
            ) as BaseEntity<ArrayList<NoticeBean>>
        } catch (e: Throwable) {
            // Cancellation and NetException pass through unchanged, and any other conversion error
            // is wrapped with the response in ConvertException.
            if (e is CancellationException) {
                throw e
            } else if (e is NetException) {
                throw e
            } else {
                throw ConvertException(response, cause = e)
            }
        }
    }
}
