/*
 * Creates a new observable for a list of message items, built with no starting list passed in.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindSystemDataInit : Lambda<ObservableValue<ArrayList<CommonMsgItemModel>>>(0),
    () -> ObservableValue<ArrayList<CommonMsgItemModel>> {
    /**
     * A fresh holder is made per call, so each caller gets its own observable.
     */
    override fun invoke(): ObservableValue<ArrayList<CommonMsgItemModel>> =
        ObservableValue<ArrayList<CommonMsgItemModel>>()
}
