/*
 * Holds the nullable nick and lottery texts; equality compares both.
 */
package live.kotlin.code.entity

data class LotteryResultParams(
    val nick: String?,
    val lottery: String?
)
