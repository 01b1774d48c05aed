/*
 * Wraps one UserLetterInfo as a list row with a selection flag and three clickable views, whose
 * layout follows the parent MessageViewModel's edit mode unless mItemType fixes it.
 */
package live.kotlin.code.viewmodel

import ui.recycler.BaseMultiItemEntity
import com.lbz.mmzb.R
import live.kotlin.code.entity.UserLetterInfo
import livedata.ObservableValue
import java.util.ArrayList

class UserLetterItemModel(var info: UserLetterInfo, var parent: MessageViewModel) : BaseMultiItemEntity() {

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
        if (itemType == -1) {
            // A null bindEdit counts as not editing and gives type 0, while editing gives type 1.
            itemType = when(this.parent.bindEdit.value == true){
                true -> 1
                false -> 0
            }
        }
        return itemType
    }
}
