/*
 * Immutable PK status snapshot carrying ids, timing values, a team list and a String-keyed map of
 * team scores.
 */
package com.live.fox.data.entity

import java.util.ArrayList

/**
 * Only pkTeamList, teamMap and msgId may be null, so callers must handle their absence.
 */
data class PkNewStatus (
    val pkTeamList: ArrayList<TeamInfo> ? ,
    val connectBaseId: Long,
    val connectRecordId: Long,
    val drawShowSeconds: Long,
    val liveForEndSeconds: Long,
    val msgPriority: String,
    val pkId: Long,
    val pkStatus: Int,
    val protocol: Int,
    val punishForEndSeconds: Long,
    val reqId: Long,
    val sendRoomId: String,
    val startTime: Long,
    val teamType: Int,
    val teamMap : Map<String, PkResultScoreData.TeamScoreInfo> ?,

    val msgId: String ?,

)
