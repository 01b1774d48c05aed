/*
 * Groups bet entries under one expect number and lottery type, with a total amount.
 */
package live.kotlin.code.entity

data class ThaiLotteryBet(
    val expect: Int,
    val lotteryType: String,
    val totalAmount: Double,
    val betInfoVoList: List<ThaiLotteryBetList>
)
