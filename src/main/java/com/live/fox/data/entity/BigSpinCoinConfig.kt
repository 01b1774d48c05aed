package com.live.fox.data.entity

// 转盘每次抽奖的金币数
data class BigSpinCoinConfig(
    val coin: Int
)
