package live.kotlin.code.base

import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import request.PostBuilder
import setup.RequestSetup

class PostRequestCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: (PostBuilder.() -> Unit)?
) {
    suspend operator fun invoke(data: CoroutineScope) {
        val p = d_2.s(data).apply {
            setPath(path)
            setMethod(Method.POST)
        }
        RequestSetup.attachContext(data.coroutineContext, w_2.a_2.a, p, tag)
        block?.invoke(p)
        a_2.h?.c(p)
    }
}
