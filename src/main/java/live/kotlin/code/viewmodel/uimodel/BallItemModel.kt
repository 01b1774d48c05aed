/*
 * Holds a selectable list entry: a title, a position index and an observable selection flag that
 * starts false.
 */
package live.kotlin.code.viewmodel.uimodel

import livedata.ObservableValue
import ui.recycler.BaseMultiItemEntity

class BallItemModel(var title:String):BaseMultiItemEntity() {
    var index = 0
    val bindSelect:ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }
}
