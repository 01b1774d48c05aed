/*
 * Wraps a shared RequestBody reference and, each time it runs, assigns that reference's current
 * element to the request's f.
 */
package live.kotlin.code.base

import k4.b_2
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

internal class PostMapRequestLambda1(
    // 捕获的变量
    private val newBody: Ref.ObjectRef<RequestBody>
) : Function1<b_2, Unit> {
    override fun invoke(request: b_2) {
        request.f = newBody.element
    }
}
