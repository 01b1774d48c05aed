/*
 * One wheel prize with display text and an icon; only winCount is mutable.
 */
package live.kotlin.code.entity

data class BigSpinPrizeEntity(
    val prizeIcon: String,//奖品图标
    val prizeId: Long,
    val sort: Int,
    val viewContent: String,//奖品描述
    var winCount: Int//中奖次数
)
