/*
 * Wraps one UserLevelConfigEntity as a single-layout list row of type 0, where only iv_head
 * reports clicks.
 */
package live.kotlin.code.viewmodel

import ui.recycler.BaseMultiItemEntity
import com.lbz.mmzb.R
import live.kotlin.code.entity.UserLevelConfigEntity
import java.util.ArrayList

class VipGradeItemModel(var info: UserLevelConfigEntity) : BaseMultiItemEntity() {

    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.iv_head)
    }

    override val itemType: Int
        get() = 0
}
