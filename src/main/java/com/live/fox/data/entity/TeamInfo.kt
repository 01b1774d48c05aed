/*
 * Carries one anchor's live-room and profile data together with its team's id, rank, score and
 * result, while redTeamId and blueTeamId default to 1 and 2.
 */
package com.live.fox.data.entity

data class TeamInfo(
    val liveId: Long,
    val anchorId: Long,
    val anchorAvatar: String,
    val anchorNickname: String,
    val anchorRank: Int?,
    val anchorScore: Int?,
    val gmtBegin: Int,
    val isFollow: Boolean ,
    val pullSource: String,
    val teamId: Int,
    val sortNum: Int,
    val result: Int?,
    val teamRank: Int,
    val teamScore: Int ,
    val banStatus: Int,
    var redTeamId:Int? = 1,
    var blueTeamId:Int? = 2,
) {


    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var msgId: String = "-1"

    val nickName:String
        get() = anchorNickname

}
