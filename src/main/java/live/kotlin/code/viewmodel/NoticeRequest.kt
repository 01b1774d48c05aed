/*
 * Builds and runs one blocking POST request, then converts the response into a BaseEntity holding
 * a nullable list of NoticeBean. The PostBuilder is set up in a fixed order: URL and method first,
 * then coroutine context and tag, then the caller's optional block. Because the block runs after
 * those steps, it can override earlier settings such as the body. The same reified type is used to
 * configure the request and to convert the response.
 */
package live.kotlin.code.viewmodel

import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import extension.RequestExtensions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean
import request.PostBuilder
import utils.StringFormatUtils
import tag.RequestTag
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class NoticeRequest (private val path: String,
                     private val tag: Any?,
                     private val block: ((PostBuilder) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(Exception::class)
    suspend fun run (coroutineScope: CoroutineScope): BaseEntity<ArrayList<live.kotlin.code.entity.NoticeBean?>?>  {

        val postBuilder = PostBuilder(coroutineScope)
        postBuilder.url(path)
        postBuilder.method(Method.POST)
        StringFormatUtils.attachContext(coroutineScope.coroutineContext, CoroutineExceptionHandler.Key, postBuilder, tag)
        block?.invoke(postBuilder)
        val onRequest = a_2.h
        if (onRequest != null) {
            onRequest.c(postBuilder)
        }
        val type = typeOf<BaseEntity<ArrayList<live.kotlin.code.entity.NoticeBean?>?>>()
        kotlin.jvm.internal.f_2.p(postBuilder.requestBuilder, type)
        val request = postBuilder.build()
        // execute() blocks the calling thread and sits outside the try, so failures while sending
        // are not wrapped in ConvertException.
        val execute = postBuilder.okHttpClient.newCall(request).execute()
        try {
            val invoke: RequestTag = RequestExtensions.getTag(execute.request)
            val convertInternal = invoke.convertInternal(type.javaType, execute)
            return convertInternal as BaseEntity<ArrayList<live.kotlin.code.entity.NoticeBean?>?>
        } catch (th: CancellationException) {
            throw th
        } catch (th2: NetException) {
            throw th2
        } catch (th3: Throwable) {
            throw ConvertException(execute, cause = th3)
        }
    }
}
