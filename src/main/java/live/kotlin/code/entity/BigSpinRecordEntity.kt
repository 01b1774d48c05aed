package live.kotlin.code.entity

/**
 * 转盘活动-中奖记录
 */
data class BigSpinRecordEntity(val gmtCreate:Long?,val goldCoin:Int,val recordId:Long,val rouletteType:Int,val viewContent:String)
