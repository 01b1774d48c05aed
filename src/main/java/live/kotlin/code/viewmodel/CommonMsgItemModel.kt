package live.kotlin.code.viewmodel

import ui.recycler.BaseMultiItemEntity
import com.lbz.mmzb.R
import live.kotlin.code.entity.NoticeBean
import livedata.ObservableValue
import java.util.ArrayList

/**
 * One row of the notice or system-letter list in the message centre.
 */
class CommonMsgItemModel(var info: NoticeBean, var parent: MessageViewModel) : BaseMultiItemEntity() {

    // 是否勾选上
    val bindSelect: ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }

    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.tvDelMsg, R.id.tvMarkRead, R.id.itemRoot)
    }

    // -1 means the type follows the parent's edit mode
    var mItemType = -1

    override val itemType: Int
        get() {
        var itemType = mItemType
        // Unless fixed through mItemType, the row uses its edit layout (type 1) while the message
        // centre is in edit mode, which only the system and letter tabs enter.
        if (itemType == -1) {
            itemType = if (this.parent.bindEdit.value == true) 1 else 0
        }
        return itemType
    }
}
