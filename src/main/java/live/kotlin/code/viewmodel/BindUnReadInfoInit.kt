/*
 * Returns a new observable holding MsgUnReadInfo, created with no starting value passed in, on
 * each call.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import live.kotlin.code.entity.MsgUnReadInfo
import livedata.ObservableValue

internal object BindUnReadInfoInit : Lambda<ObservableValue<MsgUnReadInfo>>(0), () -> ObservableValue<MsgUnReadInfo> {
    override fun invoke(): ObservableValue<MsgUnReadInfo> = ObservableValue<MsgUnReadInfo>()
}
