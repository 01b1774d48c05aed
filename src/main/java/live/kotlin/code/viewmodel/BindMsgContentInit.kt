/*
 * Returns a new observable string that starts as an empty string on each call.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindMsgContentInit : Lambda<ObservableValue<String>>(0), () -> ObservableValue<String> {
    override fun invoke(): ObservableValue<String> = ObservableValue("")
}
