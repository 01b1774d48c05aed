/*
 * Describes one LianMai room user together with the room's seat counts and pull source; no field
 * may be null.
 */
package com.live.fox.data.entity

data class LianMaiRoomUser(
    val voiceBaseId: Int,
    val voiceRecordId: Int,
    val status: Int,
    val userId: Long,
    val userAvatar: String,
    val userNickName: String,
    val roomHide: Int,
    val num: Int,
    val sortNum: Int,
    val voiceingNum: Int,
    val pullSource: String
)
