/*
 * Returns a new observable integer for the tab position, starting at 0.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindTabPosInit : Lambda<ObservableValue<Int>>(0), () -> ObservableValue<Int> {
    override fun invoke(): ObservableValue<Int> = ObservableValue(0)
}
