package live.kotlin.code.entity

// 获取钱包余额
data class UserBalance(
    val goldCoin: Double
)
