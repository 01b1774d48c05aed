/*
 * Pairs a nullable code with a nullable expect value for one result.
 */
package live.kotlin.code.entity

data class ThaiLotteryResult (
    val code: String?,
    val expect: String?
)
