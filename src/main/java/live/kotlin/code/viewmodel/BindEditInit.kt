/*
 * Supplies a new observable boolean that starts as false each time it is invoked.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindEditInit : Lambda<ObservableValue<Boolean>>(0), () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> = ObservableValue(false)
}
