/*
 * Reads newBody.element when invoked rather than when built, so the body set last is used, and
 * assigns it to the f field of the given b_2.
 */
package live.kotlin.code.viewmodel

import k4.b_2
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class BigSpinViewModelRouletteFreeListBlock(val newBody: Ref.ObjectRef<RequestBody?>) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        it.f = newBody.element
    }
}
