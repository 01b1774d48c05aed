/*
 * Supplies a new a_2 built from an empty string per invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2

object BigSpinViewModelBindCoinSpinCountTip : () -> a_2<String> {
    override fun invoke() : a_2<String> {
        return a_2("");
    }
}
