/*
 * Supplies a new a_2, built with no argument and typed for BigSpinCoinEntity, per invocation.
 */
package live.kotlin.code.viewmodel

import c8.a_2
import live.kotlin.code.entity.BigSpinCoinEntity

/**
 * coin 转盘 数据
 */
object BigSpinViewModelBindCoinSpinData : () -> a_2<BigSpinCoinEntity> {
    override fun invoke() : a_2<BigSpinCoinEntity> {
        return a_2();
    }
}
