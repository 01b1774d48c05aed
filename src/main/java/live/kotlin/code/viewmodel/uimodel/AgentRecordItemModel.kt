/*
 * Holds one withdrawal record list entry: the record, a left-side title and an observable flag,
 * starting false, for showing a failure reason.
 */
package live.kotlin.code.viewmodel.uimodel

import livedata.ObservableValue
import live.kotlin.code.entity.WithDrawRecordModel
import ui.recycler.BaseMultiItemEntity

class AgentRecordItemModel : BaseMultiItemEntity() {
    var withdrawalRecord : WithDrawRecordModel.WithDrawRecord? = null
    var leftTitle = ""
    val bindFailReasonShow:ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }
}
