/*
 * Supplies a new a_2, built with no argument and typed for BigSpinWinPrizeEntity, per invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2
import live.kotlin.code.entity.BigSpinWinPrizeEntity

/**
 * free 中奖面板 显示和数据
 */
object BigSpinViewModelBindFreeWinPrize : () -> a_2<BigSpinWinPrizeEntity> {
    override fun invoke() : a_2<BigSpinWinPrizeEntity> {
        return a_2();
    }
}
