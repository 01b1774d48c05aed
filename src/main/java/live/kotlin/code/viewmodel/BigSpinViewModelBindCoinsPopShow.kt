/*
 * Supplies a new a_2 holding false on each invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2

object BigSpinViewModelBindCoinsPopShow : () -> a_2<Boolean> {
    override fun invoke() : a_2<Boolean> {
        return a_2(false)
    }
}
