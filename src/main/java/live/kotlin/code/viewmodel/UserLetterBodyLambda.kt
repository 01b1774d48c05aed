/*
 * Function object that sets a BodyRequest's body to the given RequestBody, so it fits
 * postRequestCoroutine's param block.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import okhttp3.RequestBody

internal class UserLetterBodyLambda(val newBody: RequestBody?) : Function1<BodyRequest, Unit> {
    override fun invoke(postParam: BodyRequest) {
        postParam.body = newBody
    }

}
