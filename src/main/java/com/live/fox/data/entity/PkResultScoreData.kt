/*
 * Immutable record of a PK score snapshot: match-level fields plus two String-keyed maps, one
 * holding ScoreInfo entries and one holding TeamScoreInfo entries.
 */
package com.live.fox.data.entity

data class PkResultScoreData(
    val drawFlag: Int?,
    val protocol: Int,
    val liveId: Long,
    val status: Int,
    val pkId: Long,
    val anchorId: Long,
    val drawShowSeconds: Long?,
    val pkPunishSeconds: Long?,
    val teamId: Int,
    val teamType: Int,
    val pkNewStatusMap:  Map<String, ScoreInfo>,
    val teamMap: Map<String, TeamScoreInfo>
) {

    /**
     * Value type of pkNewStatusMap, pairing one anchor's score with its team's score and rank;
     * result and anchorRank may be null.
     */
    data class ScoreInfo(
        val liveId: Int,
        val anchorId: Long,
        val anchorScore: Int,
        val anchorAvatar: String,
        val teamId: Int,
        val teamScore: Int,
        val result: Int?,
        val anchorRank: Int?,
        val teamRank: Int
    )

    /**
     * Value type of teamMap; unlike ScoreInfo, none of its fields is nullable.
     */
    data class TeamScoreInfo(
        val gmtBegin: Long,
        val teamId: Int,
        val teamRank: Int,
        val teamScore: Int,
    )
}
