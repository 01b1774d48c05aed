/*
 * One bet entry: the number, amounts, type codes, method, play type, notes count and rebate.
 */
package live.kotlin.code.entity

data class ThaiLotteryBetList(
    val amount: Double,
    val betAmount: Double,
    val betNumber: String,
    val betType: Int,
    val lotteryType: String,
    val method: String,
    val notes: Int,
    val playType: String,
    val rebate: Int
)
