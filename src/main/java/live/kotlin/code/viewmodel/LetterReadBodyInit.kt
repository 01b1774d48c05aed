/*
 * Sets a fixed OkHttp RequestBody on each BodyRequest it is applied to.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import okhttp3.RequestBody

class LetterReadBodyInit(private val newBody: RequestBody) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.body = newBody
    }
}
