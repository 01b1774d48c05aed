/*
 * Returns a new observable boolean that starts false, so notice refresh begins switched off.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindNoticeRefreshEnableInit : Lambda<ObservableValue<Boolean>>(0), () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> = ObservableValue(false)
}
