package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import network.NetRequest
import okhttp3.RequestBody

/** Request block that sets the prepared body on the gold coin roulette request. */
fun goldCoinBodyBlock(contentRequestBodyF: Ref.ObjectRef<RequestBody>): NetRequest.() -> Unit {
    return {
        // Reads the reference when the block runs, so it sends the body assigned most recently.
        body =contentRequestBodyF.element
    }
}
