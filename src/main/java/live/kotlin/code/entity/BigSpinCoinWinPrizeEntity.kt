package live.kotlin.code.entity

// 转盘活动-金币抽奖结果
class BigSpinCoinWinPrizeEntity
