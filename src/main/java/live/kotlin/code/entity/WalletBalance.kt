package live.kotlin.code.entity

/**
 * One game wallet's balance. resultStatus false means the platform could not be asked, and msg
 * then says why.
 */
data class WalletBalance(
    val gamePlatform: String,
    val balance: Double,
    val resultStatus: Boolean?,
    val msg: String?
)
