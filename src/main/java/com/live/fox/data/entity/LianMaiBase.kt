/*
 * Holds one LianMai room's seat settings as read-only values; only voiceBaseId may be null.
 */
package com.live.fox.data.entity

data class LianMaiBase(
    /**
     * 麦序
     */
    val applyType: Int,
    /**
     * 是否收费
     */
    val isVoice: Int,

    /**
     * 总麦位
     */
    val num: Int,

    /**
     * 价格
     */
    val price: Int,

    /**
     * 上麦的，当前有多少人在连
     */
    val voiceingNum: Int,
    val voiceBaseId: Long?,
    /**
     * 付费连麦免费保留时间
     */
    val voiceFeeKeepTime: Int,
)
