/*
 * Returns a builder lambda that sets the body from the ref's element at call time.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import request.RequestBuilder

internal fun followBodyBlock(newBody: Ref.ObjectRef<RequestBody>) = { builder: RequestBuilder ->
    builder.body = newBody.element
}
