package app.gif

import app.http.RequestHelper
import com.live.fox.utils.LogUtils2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor of the start-up's own clients.
 * kind 0: the registration avatar upload; adds the app's request headers (token, device, version).
 * kind 1: the base-config request; logs where it went, the answer's status and how long it took.
 */
class HttpInterceptor(private val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        when (kind) {
            0 -> {
                val builder = request.newBuilder()
                for ((name, value) in RequestHelper.buildHeaders().toMap()) {
                    builder.header(name, value ?: "")
                }
                return chain.proceed(builder.build())
            }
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
