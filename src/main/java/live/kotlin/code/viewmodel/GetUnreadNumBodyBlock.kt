/*
 * Sets a PostRequest's body from a shared reference, which is read when the block runs.
 */
package live.kotlin.code.viewmodel

import network.PostRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class GetUnreadNumBodyBlock(private val newBody: Ref.ObjectRef<RequestBody?>) : (PostRequest) -> Unit {
    override fun invoke(request: PostRequest) {
        request.body = newBody.element
    }
}
