/*
 * Serializable nullable voice settings, where isVoiceRoom is true only when isVoice is 1, so null
 * gives false.
 */
package com.live.fox.data.entity

import java.io.Serializable

data class VoiceBaseEntity(
    val applyType: Int?,
    val isVoice: Int?,
    val num: Int?,
    val price: String?,
    val voiceingNum: Int?,
) : Serializable {
    fun isVoiceRoom():Boolean = isVoice == 1
}
