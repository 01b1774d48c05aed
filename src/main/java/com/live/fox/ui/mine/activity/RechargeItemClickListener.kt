/*
 * Handles item taps in two recharge-screen lists, chosen by action: 0 moves the check mark in the
 * supported-bank list, and any other value selects an amount product. Both write selection state
 * onto RechargeNewActivity, such as selectedBankIndex, selectedBank, selectedProductIndex and
 * pendingText, which the submit and confirm listeners read later. Depending on the channel type, a
 * product tap either fills an amount field or opens a confirmation dialog.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.firebase.crashlytics.internal.send.a_2
import com.live.fox.utils.AppContextHolder
import app.util.ApiConfig
import com.live.fox.R
import com.live.fox.ui.dialog.showCustomDialog
import com.live.fox.ui.dialog.showTwoButtonDialog
import com.live.fox.utils.MoneyFormatUtils

class RechargeItemClickListener(
    private val activity: RechargeNewActivity,
    private val action: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (action) {
            0 -> {
                // Bank support list item click
                if (activity.selectedBankIndex != position) {
                    activity.supportBankAdapter!!.data[activity.selectedBankIndex].check = false
                    activity.supportBankAdapter!!.data[position].check = true
                    activity.selectedBankIndex = position
                    activity.selectedBank = activity.supportBankAdapter!!.data[position]

                    // 如果是USDT支付且bankNames已经加载，更新二维码
                    if (activity.payType == 8 && activity.bankNames.isNotEmpty()) {
                        activity.showUsdtQrCode(activity.bankNames[activity.selectedBankIndex])
                    }

                    // A full refresh redraws both the newly unchecked row and the newly checked
                    // row.
                    activity.supportBankAdapter?.notifyDataSetChanged()
                }
            }
            else -> {
                // Money list item click
                if (!ApiConfig.isFastClick()) {
                    // A product can be picked when the channel's trueNameStatus is non-zero or the
                    // user has at least one bank card; otherwise a dialog with the nobdbank text
                    // appears.
                    if (activity.channels[activity.selectedChannelIndex].trueNameStatus != 0 ||
                        (activity.bankCards != null && activity.bankCards!!.size != 0)
                    ) {
                        // Re-tapping the selected product clears both amount fields, and the
                        // branch below may then fill one of them again with the same amount.
                        if (activity.selectedProductIndex == position) {
                            activity.backMoneyInput?.setText("")
                            activity.ggkMoneyInput?.setText("")
                        } else {
                            activity.selectedProductIndex = position
                        }
                        val channel = activity.channels[activity.selectedChannelIndex]
                        val product = channel.configPayProducts[position]
                        val payType = channel.type
                        // userRmb is divided by 100 for the field text, so 5000 shows as the
                        // formatted value of 50.
                        val amount = MoneyFormatUtils.format(product.userRmb / 100)
                        when {
                            // The first test uses the channel's type but the second uses
                            // activity.payType, so a type 9 channel fills backMoneyInput even when
                            // activity.payType is 7.
                            payType == 9 -> {
                                activity.backMoneyInput!!.setText(amount)
                                // Only printStatus 1 stores the product code in pendingText, which
                                // the submit listener sends as code; otherwise pendingText keeps
                                // any earlier value.
                                if (channel.printStatus == 1) {
                                    activity.pendingText = product.code
                                }
                            }
                            activity.payType == 7 -> {
                                activity.ggkMoneyInput!!.setText(amount)
                            }
                            payType < 7 -> {
                                val costRmb = product.userRmb.toDouble()
                                val baseGold = product.goldCoin.toDouble()
                                // The gold figure in the dialog is goldCoin plus channel.reward /
                                // 100 times goldCoin, and the cost is userRmb / 100.0.
                                val rewardPercent = channel.reward / 100 * product.goldCoin.toDouble()
                                val message = activity.getString(R.string.sureCost) +
                                        MoneyFormatUtils.format(costRmb / 100.0) +
                                        activity.getString(R.string.yuanCharge) +
                                        MoneyFormatUtils.format(rewardPercent + baseGold) +
                                        activity.getString(R.string.gold)
                                showTwoButtonDialog(
                                    activity,
                                    message,
                                    a_2(15),
                                    RechargeDialogListener(activity, 3)
                                )
                            }
                            else -> {
                                // otherwise do nothing
                            }
                        }
                        // The adapter highlight follows selectedProductIndex after every accepted
                        // tap, including a repeat tap on the same item.
                        activity.moneyAdapter?.selectedPosition = activity.selectedProductIndex
                        activity.moneyAdapter?.notifyDataSetChanged()
                    } else {
                        // If AppContextHolder.getContext() returns null, the dialog shows a blank
                        // message.
                        val warning = AppContextHolder.getContext()?.getString(R.string.nobdbank)
                        showCustomDialog(
                            activity,
                            warning ?: "",
                            "",
                            "",
                            a_2(14),
                            RechargeDialogListener(activity, 2),
                            false,
                            true
                        )
                    }
                }
            }
        }
    }
}
