package com.live.fox.data.entity

/**
 * 足球赛事进行中信息
 */
data class FBGameInfo(
    val createTime: Long?,
    val homeId: String?,
    val homeLurl: String?,
    val homeName: String?,
    val id: String?,
    val matchId: String?,
    val sportId: String?,
    val visitingId: String?,
    val visitingLurl: String?,
    val visitingName: String?
)
