/*
 * Row of view type 0 for one login device. loginTime formats the stored milliseconds, and gives an
 * empty string when they are missing, zero or negative.
 */
package live.kotlin.code.viewmodel.uimodel

import com.live.fox.utils.DateUtils.millis2String
import live.kotlin.code.entity.DeviceInfo
import ui.recycler.BaseMultiItemEntity

class LoginDeviceItemModel : BaseMultiItemEntity() {
    var bindData: DeviceInfo? = null
    val loginTime: String
        get() = if ((bindData?.loginTime ?: 0L) > 0L) millis2String(bindData?.loginTime ?: 0L) else ""
    override val itemType: Int
        get() = 0
}
