/*
 * Wraps a prepared RequestBody in a BodyRequest block that sets it as the request body.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import okhttp3.RequestBody

fun userLetterBodyBlock(newBody: RequestBody): BodyRequest.() -> Unit {
    return { body = newBody }
}
