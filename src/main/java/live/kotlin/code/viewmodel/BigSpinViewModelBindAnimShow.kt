/*
 * Supplies an a_2 holding true each time it is invoked.
 */
package live.kotlin.code.viewmodel

import c8.a_2

/**
 * 动画
 */
object BigSpinViewModelBindAnimShow : () -> a_2<Boolean> {
    override fun invoke() : a_2<Boolean> {
        return a_2(true)
    }
}
