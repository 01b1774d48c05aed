package app.gif

import com.live.fox.utils.LogUtils2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor of the start-up's own clients.
 * kind 1: the base-config request; logs where it went, the answer's status and how long it took.
 */
class HttpInterceptor(private val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        when (kind) {
            1 -> {
                val start = System.currentTimeMillis()
                val response = chain.proceed(request)
                LogUtils2.log("config: " + request.url.toString() + " -> " + response.code + " in " +
                        (System.currentTimeMillis() - start) + " ms")
                return response
            }
            else -> return chain.proceed(request)
        }
    }
}
