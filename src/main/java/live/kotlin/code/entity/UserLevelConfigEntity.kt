package live.kotlin.code.entity

import com.live.fox.utils.AppUtils
import com.live.fox.utils.MoneyFormatUtils

/**
 * One row of the level table: the level and the experience it takes.
 */
data class UserLevelConfigEntity(
    val level: Int,
    val exp: Double
) {
    fun getLevelRes(): Int {
        // Icons are indexed by level number; levels past the end of the icon array use the last
        // icon.
        val ta = AppUtils.getApp().resources.obtainTypedArray(com.lbz.mmzb.R.array.level)
        val index = if (level >= ta.length()) ta.length() - 1 else level
        val resId = ta.getResourceId(index, 1)
        ta.recycle()
        return resId
    }

    fun getLevelShow(): String = "LV$level"

    fun getExpShow(): String = MoneyFormatUtils.formatNumberInteger(exp)
}
