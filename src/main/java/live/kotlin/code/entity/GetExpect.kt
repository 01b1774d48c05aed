/*
 * Immutable holder for an expect value, its lotteryType and showType, and start and end down
 * times.
 */
package live.kotlin.code.entity

data class GetExpect(
    val endDownTime: Int,
    val expect: Int,
    val lotteryType: String,
    val showType: Int,
    val startDownTime: Int
)
