package com.live.fox.data.entity

import java.util.ArrayList

/**
 * 用户PK状态
 */
data class AnchorPkStatus(
    val avatar: String,
    val badgeList: ArrayList<Int>,
    val isVoice: Int,
    val nickname: String,
    val pkAccept: Boolean, // 是否同意
    val pkStatus: Int, // 当前PK状态
    val sex: Int,
    val uid: Long,
    val userLevel: Int,
    val vipLevel: Int
)
