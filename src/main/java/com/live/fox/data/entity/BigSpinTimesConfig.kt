package com.live.fox.data.entity

// 转盘抽奖倍数
data class BigSpinTimesConfig(
    val times: Int
)
