/*
 * Supplies a new a_2, built with no argument and typed for String, per invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2

/**
 * 转盘规则
 */
object BigSpinViewModelBindSpinRule : () -> a_2<String> {
    override fun invoke() : a_2<String> {
        return a_2();
    }
}
