package com.live.fox.data.entity

// 直播 SDK 的 licence 地址和 key
data class ConfigPathsBean(
    val licenceUrl: String?,
    val licenceKey: String?
)
