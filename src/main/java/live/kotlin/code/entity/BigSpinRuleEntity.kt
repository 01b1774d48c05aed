package live.kotlin.code.entity

/**
 * 转盘活动-游戏规则
 */
data class BigSpinRuleEntity(val rouletteConfigUseText:String)
