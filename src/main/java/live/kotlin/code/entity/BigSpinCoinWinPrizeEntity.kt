package live.kotlin.code.entity

// 转盘活动-金币抽奖结果: the prizes of each spin (winIndex on the wheel) and the balance after them
data class BigSpinCoinWinPrizeEntity(
    val winList: List<BigSpinWinPrizeEntity>?,
    val goldCoin: Double
)
