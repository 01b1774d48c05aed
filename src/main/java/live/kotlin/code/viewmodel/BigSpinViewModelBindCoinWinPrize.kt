/*
 * Supplies a new a_2, built with no argument and typed for BigSpinCoinWinPrizeEntity, per
 * invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity

/**
 * 金币 中奖面板 显示和数据 绑定
 */
object BigSpinViewModelBindCoinWinPrize : () -> a_2<BigSpinCoinWinPrizeEntity> {
    override fun invoke() : a_2<BigSpinCoinWinPrizeEntity> {
        return a_2();
    }
}
