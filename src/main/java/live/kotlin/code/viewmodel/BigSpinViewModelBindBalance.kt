/*
 * Supplies an a_2 holding the placeholder string "-" on every invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2

/** 用户金额 */
object BigSpinViewModelBindBalance : () -> a_2<String> {
    override fun invoke() : a_2<String> {
        return a_2("-")
    }
}
