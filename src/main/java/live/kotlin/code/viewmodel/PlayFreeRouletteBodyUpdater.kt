/*
 * Request block that, each time it is invoked, sets the POST body to whatever the shared reference
 * currently holds.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import com.drake.net.request.BodyRequest
import okhttp3.RequestBody

/**
 * 用于在每次请求时设置请求体
 */

class PlayFreeRouletteBodyUpdater(private val newBody: Ref.ObjectRef<RequestBody>) :
    (BodyRequest) -> Unit {

    override operator fun invoke(post: BodyRequest) {
        post.body = newBody.element
    }
}
