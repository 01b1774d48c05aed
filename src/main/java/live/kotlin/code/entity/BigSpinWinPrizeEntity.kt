package live.kotlin.code.entity

/**
 * 转盘活动-用户中奖奖品
 * winCount     免费中奖后剩余中奖次数
 * freeCount    中奖后剩余抽奖次数
 * winId        中奖记录id
 * winIndex     中奖奖品索引
 * winViewContent 中奖奖品文案
 * winPrizeIcon 中奖奖品图标
 */
data class BigSpinWinPrizeEntity(
    val winCount :Int,
    val winId    :Long,
    val winIndex :Int,
    val freeCount:Int,
    val winViewContent:String,
    val winPrizeIcon:String
    )
