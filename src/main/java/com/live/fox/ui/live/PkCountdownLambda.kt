/*
 * Returns the fixed s minus each input; s=60, input 5 gives 55.
 */
package com.live.fox.ui.live

class PkCountdownLambda(private val s: Long): (Long) -> Long {
    override fun invoke(it: Long): Long {
        return this.s - it
    }
}
