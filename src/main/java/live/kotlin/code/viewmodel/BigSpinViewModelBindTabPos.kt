/*
 * Supplies a new a_2 holding the integer 0 on each invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2

object BigSpinViewModelBindTabPos : () -> a_2<Int> {
    override fun invoke() : a_2<Int> {
        return a_2(0);
    }
}
