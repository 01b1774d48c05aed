/*
 * Supplies a new a_2 holding BigSpinEntity.defaultEntity each time it is invoked.
 */
package live.kotlin.code.viewmodel

import c8.a_2
import live.kotlin.code.entity.BigSpinEntity

object BigSpinViewModelBindCurCoinSpin : () -> a_2<BigSpinEntity> {
    override fun invoke() : a_2<BigSpinEntity> {
        return a_2(BigSpinEntity.defaultEntity);
    }
}
