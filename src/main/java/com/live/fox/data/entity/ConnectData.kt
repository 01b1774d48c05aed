package com.live.fox.data.entity

/**
 * PK房间中 连麦端信息
 */
data class ConnectData(
    val anchorId: Long,
    val avatar: String,
    val connectBaseId: Long,
    val connectRecordId: Long,
    val nickname: String
)
