/*
 * Sets the RequestBody held in the shared Ref holder on a BodyRequest, reading the element when
 * invoked, not when constructed.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

internal class MessageViewModelGetSystemLetterBody(
    private val newBody: Ref.ObjectRef<RequestBody>,
) : Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest): Unit {
        request.body = newBody.element
    }
}
