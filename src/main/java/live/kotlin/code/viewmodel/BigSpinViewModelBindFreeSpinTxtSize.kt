/*
 * Supplies a new a_2 holding the float 11 on each invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2

/**
 * 转盘内容
 */
object BigSpinViewModelBindFreeSpinTxtSize : () -> a_2<Float> {
    override fun invoke() : a_2<Float> {
        return a_2(11f);
    }
}
