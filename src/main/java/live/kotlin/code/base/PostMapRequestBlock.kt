/*
 * Sets a PostRequestBuilder's body to the RequestBody that the wrapped reference holds when
 * invoked.
 */
package live.kotlin.code.base

import okhttp3.RequestBody
import request.PostRequestBuilder
import kotlin.jvm.internal.Ref

class PostMapRequestBlock(private val newBody: Ref.ObjectRef<RequestBody>) :
    Function1<PostRequestBuilder, Unit> {
    override fun invoke(p1: PostRequestBuilder) {
        // The element is read at call time, so the last body stored before invocation wins.
        p1.body = newBody.element
    }
}
