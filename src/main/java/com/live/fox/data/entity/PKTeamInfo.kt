/*
 * Carries a PK team update: status, team list and score maps keyed by string, with nullable lists
 * and maps.
 */
package com.live.fox.data.entity

data class PKTeamInfo(
    val status: Int,
    val pkTeamList: ArrayList<TeamInfo>?,
    val teamType: Int,
    val anchorId: Long,
    val autoChange: Int,
    val msgId: String?,
    val pkNewStatusMap: Map<String, PkResultScoreData.ScoreInfo>?,
    val teamMap: Map<String, PkResultScoreData.TeamScoreInfo>?
)
