/*
 * Supplies a new a_2, built with no argument and typed for a BigSpinEntity list.
 */
package live.kotlin.code.viewmodel

import c8.a_2
import live.kotlin.code.entity.BigSpinEntity

/**
 * free 转盘 数据
 */
object BigSpinViewModelBindFreeSpinData : () -> a_2<List<BigSpinEntity>> {
    override fun invoke() : a_2<List<BigSpinEntity>> {
        return a_2();
    }
}
