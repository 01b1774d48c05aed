package live.kotlin.code.base

import k4.b_2

/**
 * Used as a request block. Fields are added in the map's iteration order.
 */
class PostFormMapInit(private val params: Map<String, String>) : (b_2) -> Unit {

    // Adds every parameter with a non-null value to the request's form body.
    override fun invoke(post: b_2) {
        val keys = params.keys
        for (key in keys) {
            val value = params[key] ?: continue
            post.h.add(key, value)
        }
    }

}
