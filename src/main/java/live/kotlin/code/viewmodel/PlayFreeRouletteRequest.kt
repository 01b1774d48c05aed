package live.kotlin.code.viewmodel

import android.support.v4.media.d_2
import app.helpers.AppHelpers
import app.util.StringFormatUtils
import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.f_2
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import live.kotlin.code.entity.BaseEntity
import app.image.a0_2
import od.u_2

/**
 * Inline and reified so T is available at runtime for entityType and typeOf.
 */
suspend inline fun <reified T> CoroutineScope.playFreeRouletteRequest(
    url: String,
    tag: Any?,
    block: ((k4.b_2) -> Unit)? = null
): BaseEntity<T> {

    val request = d_2.s(this)
    request.e(url)
    request.d(Method.POST)
    StringFormatUtils.configureRequest(this.coroutineContext, w_2.a_2.a, request, tag)
    // Runs after configureRequest, so the block can override the body it set, and before the
    // optional hook on the next line.
    block?.invoke(request)
    a_2.h?.c(request)
    f_2.p(request.d, AppHelpers.entityType(T::class.java, BaseEntity::class.java))
    val response = request.e.newCall(request.b()).execute()
    try {
        return a0_2.x(response.request).a(u_2.d(typeOf<BaseEntity<T>>()), response) as BaseEntity<T>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
