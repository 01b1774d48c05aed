/*
 * Creates a new observable for a list of letter items, built with no starting list passed in.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Lambda
import livedata.ObservableValue

internal object BindLetterDetailDataInit : Lambda<ObservableValue<ArrayList<UserLetterItemModel>>>(0),
    () -> ObservableValue<ArrayList<UserLetterItemModel>> {
    override fun invoke(): ObservableValue<ArrayList<UserLetterItemModel>> =
        ObservableValue<ArrayList<UserLetterItemModel>>()
}
