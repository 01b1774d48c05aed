/*
 * Holds one LianMai apply entry and derives manager and VIP flags from the integer codes in
 * badgeList.
 */
package com.live.fox.data.entity

import java.util.ArrayList

data class LianMaiApplyData(
    val from: Int,
    val voiceRecordId: Int,
    val type: Int? = 0,
    val sendUid: Long? = 0L,
    val avatar: String? = "",
    val nickName: String? = "",
    val sex: Int? = 0,
    val userLevel: Int? = 0,
    val vipLevel: Int? = 0,
    val price: Int? = 0,
    val roomHide: Int? = 0,//隐身状态
    val vipUid: Int? = 0,//是否是vip
    val userPushSource: String? = "",
    var badgeList: ArrayList<Int>?
) {
    fun isRoomManger() = badgeList?.contains(5) == true
    fun isSuperManger() = badgeList?.contains(4) == true
    /**
     * Codes 6 to 10 are checked in order and map to 1 to 5, so a list holding 8 and 6 gives 1; a
     * null list or no match gives null.
     */
    fun getVipLevelType(): Int? {
        return when {
            badgeList?.contains(6) == true -> 1
            badgeList?.contains(7) == true -> 2
            badgeList?.contains(8) == true -> 3
            badgeList?.contains(9) == true -> 4
            badgeList?.contains(10) == true -> 5
            else -> null
        }
    }

    /**
     * True exactly when getVipLevelType is non-null; a null badgeList gives false.
     */
    fun isVip() = badgeList?.let { it.contains(6) || it.contains(7) || it.contains(8) || it.contains(9) || it.contains(10) } == true
}
