/*
 * Returns a new observable integer whose starting value is 1, the same as the system list status.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindNoticeRvStatusInit : Lambda<ObservableValue<Int>>(0), () -> ObservableValue<Int> {
    override fun invoke(): ObservableValue<Int> = ObservableValue(1)
}
