/*
 * Read-only value-equality data class; avatar, nickName and pullSource default to empty strings,
 * leaving the six numeric fields as the only required arguments.
 */
package com.live.fox.data.entity

data class PKAnchorInfo(
    val connectBaseId: Long,
    val connectRecordId: Long,
    val type: Int,
    val sendLiveId: Int,
    val tarLiveId: Int,
    val sendUid: Long,
    val avatar: String = "",
    val nickName: String = "",
    val pullSource: String = "",
)
