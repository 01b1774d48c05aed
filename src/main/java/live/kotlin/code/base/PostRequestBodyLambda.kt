/*
 * Sets a PostBuilder's body to the RequestBody held in a shared reference when invoked as its
 * configuration function.
 */
package live.kotlin.code.base

import okhttp3.RequestBody
import request.PostBuilder
import kotlin.jvm.internal.Ref

class PostRequestBodyLambda(
    private val newBody: Ref.ObjectRef<RequestBody>
) : Function1<PostBuilder, Unit> {
    override operator fun invoke(postBuilder: PostBuilder) {
        postBuilder.body = newBody.element
    }
}
