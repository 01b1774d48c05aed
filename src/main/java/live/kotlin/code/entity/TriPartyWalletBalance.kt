/*
 * Reports a transfer outcome with its message, user id, two balances, platform and transfer type.
 */
package live.kotlin.code.entity

data class TriPartyWalletBalance(
    val transferResult: Boolean,
    val msg: String,
    val uid: Long,
    val dsfBalance: Double,
    val centerBalance: Double,
    val gamePlatform: String,
    val gameTransferType: Int
)
