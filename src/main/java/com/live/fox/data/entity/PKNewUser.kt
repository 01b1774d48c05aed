/*
 * Holds one user's data for a PK match and derives VIP and manager status only from the numeric
 * badge codes in badgeList; a null list makes every check return false or null.
 */
package com.live.fox.data.entity

data class PKNewUser(
    val avatar: String?,
    val nickname: String?,
    val sex: Int?,
    val isVoice: Int?,
    val pkStatus: Int?,
    /**true 同意  false 拒绝*/
    val pkAccept:Boolean?,
    val uid: Long?,
    val type: Int,
    val vipLevel: Int?,
    val userLevel: Int?,
    val badgeList: ArrayList<Int>?,
    val vipUid: Int? = 0,
) {
    /** Maps VIP badges 6..10 to VIP level types 1..5, or null when no VIP badge is present. */
    fun getVipLevelType(): Int? {
        // Checks run from badge 6 upward, so a list holding both 7 and 9 yields 2, the lowest
        // badge found.
        return if (badgeList?.contains(6) == true) {
            1
        } else if (badgeList?.contains(7) == true) {
            2
        } else if (badgeList?.contains(8) == true) {
            3
        } else if (badgeList?.contains(9) == true) {
            4
        } else if (badgeList?.contains(10) == true) {
            5
        } else {
            null
        }
    }

    fun isVip(): Boolean {
        // True when any badge from 6 through 10 is present, which is exactly when getVipLevelType
        // returns non-null.
        return if (badgeList?.contains(6) == true) {
            true
        } else if (badgeList?.contains(7) == true) {
            true
        } else if (badgeList?.contains(8) == true) {
            true
        } else if (badgeList?.contains(9) == true) {
            true
        } else badgeList?.contains(10) == true
    }
    /*true 管理*/
    fun isRoomManger(): Boolean {
        return badgeList?.contains(5) == true
    }
    fun isSuperManger(): Boolean{
        return badgeList?.contains(4) == true
    }

}
