/*
 * Returns a new observable boolean starting as true, the only refresh-enable flag here that does.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindLetterDetailRefreshEnableInit : Lambda<ObservableValue<Boolean>>(0), () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> = ObservableValue(true)
}
