/*
 * Returns a new observable boolean that starts as false, created afresh on every call.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindRecyclerToLastInit : Lambda<ObservableValue<Boolean>>(0), () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> = ObservableValue(false)
}
