/*
 * Holds a user's level progress and turns it into display strings and a level icon resource. Each
 * display method reads userLevel, nextLevel and the exp fields, and isMaxLevel picks between the
 * normal form and the maximum-level form. Localized text comes from the app context and becomes
 * empty when no context is available.
 */
package live.kotlin.code.entity

import com.live.fox.utils.AppContextHolder
import com.live.bw.R
import com.live.fox.utils.AppUtils
import com.live.fox.utils.MoneyFormatUtils

data class MyLevelInfoEntity(
    val avatar: String,
    val configUserLevelList: List<UserLevelConfigEntity>,
    val nextLevel: Int,
    val nextLevelExp: Double,
    val nickname: String,
    val percent: Double,
    val uid: Long,
    val userExp: Double,
    val userLevel: Int
) {
    /**
     * Wraps the single userLevel in an array so one loop can index the level icon array, then
     * recycles the TypedArray before returning the first entry; 1 is the fallback id when an entry
     * holds no resource.
     */
    fun getUserLevelRes(): Int {
        val ids = intArrayOf(userLevel)
        val resIds = IntArray(ids.size)
        val ta = AppUtils.getApp().resources.obtainTypedArray(com.lbz.mmzb.R.array.level)
        for (i in ids.indices) {
            // Levels past the end of the icon array use the last icon
            if (ids[i] >= ta.length()) {
                resIds[i] = ta.getResourceId((ta.length() - 1), 1)
            } else {
                resIds[i] = ta.getResourceId(ids[i], 1)
            }
        }

        ta.recycle()
        return resIds[0]
    }

    fun getUserLevelShow(): String {
        // At max level, shown one below userLevel, e.g. userLevel 10 with nextLevel 10 shows
        // "LV9".
        val level = if (isMaxLevel()) {
            userLevel - 1
        } else {
            userLevel
        }
        return "LV" + level.toString()
    }
    fun getUserExpShow(): String {
        return MoneyFormatUtils.formatNumberInteger(userExp)
    }

    fun getNextLevelExpShow(): String {
        return MoneyFormatUtils.formatNumberInteger(nextLevelExp)
    }

    fun getUserExpProgressShow(): String {
        return if (isMaxLevel()) {
            AppContextHolder.getAppContext()?.getString(R.string.max_level) ?: ""
        } else {
            MoneyFormatUtils.formatNumberInteger(userExp)
        }
    }

    fun getNextLevelShow(): String {
        return if (isMaxLevel()) {
            "LV" + userLevel.toString()
        } else {
            "LV" + nextLevel.toString()
        }
    }

    /**
     * True once userLevel reaches or passes nextLevel, e.g. 10 and 10.
     */
    fun isMaxLevel(): Boolean {
        return userLevel >= nextLevel
    }

    /**
     * Builds "(<userExp>/<nextLevelExp><coins text>)", with the coins text empty without a
     * context.
     */
    fun getCoinTips(): String {
        return "(" + getUserExpShow() + "/" + getNextLevelExpShow() + (AppContextHolder.getAppContext()?.getString(R.string.rank_coins) ?: "") + ")"
    }
}
