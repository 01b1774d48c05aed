/*
 * Returns a new observable for a list of message items, created with no starting list passed in.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindNoticeDataInit : Lambda<ObservableValue<ArrayList<CommonMsgItemModel>>>(0),
    () -> ObservableValue<ArrayList<CommonMsgItemModel>> {
    override fun invoke(): ObservableValue<ArrayList<CommonMsgItemModel>> = ObservableValue<ArrayList<CommonMsgItemModel>>()
}
