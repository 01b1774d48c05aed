/*
 * Holds one saved bank or wallet account for payout history.
 */
package com.live.fox.data.entity

data class BankHistoryInfo(
    val trueName: String, // 户名
    val flag: Int, // 钱包类型
    val accountNumber: String,
    val accountBankName: String
)
