/*
 * Query parameters for lottery records; everything but lotteryType can change after creation.
 */
package live.kotlin.code.entity

data class ThaiLotteryRecord(
    val lotteryType: String,
    var startTime: Long,
    var endTime: Long,
    var page: Int,
    var queryType: Int
)
