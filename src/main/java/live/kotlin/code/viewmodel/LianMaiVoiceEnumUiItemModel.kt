/*
 * Row model pairing one voice type with an observable selection flag that starts false.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import ui.recycler.BaseMultiItemEntity

import live.kotlin.code.constant.LianMaiVoiceEnum

class LianMaiVoiceEnumUiItemModel(var info: LianMaiVoiceEnum): BaseMultiItemEntity() {

    val bindSelect by lazy {
        ObservableValue(false)
    }

}
