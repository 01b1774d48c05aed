package com.live.fox.ui.live

/**
 * Adapts a Kotlin function to the Rx mapper interface.
 */
class PkTimeMapper(private val mode: Int, private val source: (Long) -> Long): io.reactivex.functions.Function<Long, Long> {
    override fun apply(aLong: Long): Long {
        // Both branches call the same function, so mode never changes the result.
        when (mode) {
            0 -> {
                return source.invoke(aLong)
            }
            else -> {
                return source.invoke(aLong)
            }
        }
    }

}
