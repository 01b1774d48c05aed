/*
 * Read-only value-equality data class; only voiceingNum and existNum have defaults, both 0, so
 * callers may omit them.
 */
package com.live.fox.data.entity

data class LianMainInfoData(
    val anchorId: String,
    val applyType: Int,
    val gmtCreate: String,
    val gmtEnd: String,
    val id: Long,
    val liveId: String,
    val num: Int,
    val price: Int,
    val status: String,
    val voiceLiveSeconds: String,
    val voiceingNum: Int = 0,//连线人数
    val existNum: Int = 0,//剩余可观看人数
    val isVoice: Int,
    val userId: Long
)
