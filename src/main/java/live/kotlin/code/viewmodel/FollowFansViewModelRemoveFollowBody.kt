/*
 * Provides a request block that sets the request body to whatever the shared reference holds when
 * the block runs, so the body can still be chosen after the block is created.
 */
package live.kotlin.code.viewmodel

import k4.b_2
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class FollowFansViewModelRemoveFollowBody(private val newBody: Ref.ObjectRef<*>) : (b_2) -> Unit {
    override fun invoke(request: b_2) {
        // A null element clears the body. An element that is not a RequestBody makes the cast
        // throw ClassCastException.
        request.f = newBody.element as RequestBody?
    }
}
