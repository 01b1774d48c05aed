/*
 * Handles the bank-channel list response for the recharge screen. It keeps only the channels whose
 * type matches the activity's payType and stores them in pendingChannels. It then marks a default
 * channel, sets the amount input from the first product, and, for payType 8, builds the bank
 * chooser and QR code. Finally it rebuilds one tab per kept channel. It reads and writes many
 * fields of RechargeNewActivity directly, so it assumes that activity's views and adapters are
 * already set up.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.SupportBankEntity
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastUtils

class BankListCallback2(private val activity: RechargeNewActivity) : JsonCallback<List<BankInfo>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<BankInfo>?) {
        val list = data
        val activityRef = activity
        // Cleared before the result is checked, so a failed or empty response leaves no stale
        // channels from an earlier load.
        activityRef.pendingChannels.clear()
        if (code == 0 && list != null && list.isNotEmpty()) {
            val length = list.size
            val bankList = activityRef.pendingChannels
            for (i in 0..<length) {
                // Only two pairings keep an entry: type 29 with payType 8, or type 7 with payType
                // 9. With any other payType the filtered list stays empty.
                if (list[i].type == 29 && activityRef.payType == 8) {
                    bankList.add(list[i])
                } else if (list[i].type == 7 && activityRef.payType == 9) {
                    bankList.add(list[i])
                }
            }
            if (!bankList.isEmpty()) {
                // channelIndexHint must be a valid index into the filtered list, not the raw
                // response.
                bankList[activityRef.channelIndexHint].check = true
                activityRef.payTypeGridView!!.visibility = View.GONE
                // The amount list is shown here, but the payType 8 branch below hides it again.
                activityRef.moneyRecycler!!.visibility = View.VISIBLE
                activityRef.payTypeGridView!!.visibility = View.GONE
                val configPayProductsDTOs = activityRef.channels
                if (configPayProductsDTOs.size != 0) {
                    // This test also passes when the adapter or its data is null. getOrNull(0)
                    // then yields null, and the dto check stops it, so the body runs only when a
                    // first product exists.
                    if (activityRef.moneyAdapter?.data?.isEmpty() != true) {
                        val dto = activityRef.moneyAdapter?.data?.getOrNull(0)
                        if (dto != null) {
                            activityRef.moneyAdapter?.selectedPosition = 0
                            activityRef.moneyAdapter?.notifyDataSetChanged()
                            // 初始化输入框的值
                            activityRef.backMoneyInput!!.text =
                                MoneyFormatUtils.format(dto.userRmb / 100)
                            // pendingText takes the first product's code only when the selected
                            // channel's printStatus is 1. Otherwise it keeps its previous value.
                            if (configPayProductsDTOs[activityRef.selectedChannelIndex].printStatus == 1) {
                                activityRef.pendingText = dto.code
                            }
                        }
                    }
                }
                if (activityRef.payType == 8) {
                    //USDT
                    activityRef.moneyRecycler!!.visibility = View.GONE

                    // One SupportBankEntity is made per filtered channel, in the same order and
                    // carrying only bankName, so index i in supportBankAdapter matches
                    // bankList[i].
                    val supportBankList: MutableList<SupportBankEntity> =
                        ArrayList<SupportBankEntity>()
                    val bankListSize = bankList.size
                    for (i in 0..<bankListSize) {
                        val usdtCoinFileds = SupportBankEntity()
                        usdtCoinFileds.setBank(bankList[i].bankName)
                        supportBankList.add(usdtCoinFileds)
                    }

                    // Index 0 exists because bankList is non-empty in this branch.
                    supportBankList[0].isCheck= true
                    activityRef.supportBankAdapter!!.setNewData(supportBankList)
                    // bankNames, the QR code and selectedBank all start from the first channel,
                    // matching the entry checked above.
                    activityRef.bankNames = bankList
                    activityRef.showUsdtQrCode(bankList[0])
                    activityRef.selectedBank = supportBankList[0]
                    val usdtFormat = activityRef.getString(R.string.recharge_usdt_deposit)
                    // The format string gets the selected channel's lowest amount first and its
                    // highest second.
                    val usdtText = String.format(
                        usdtFormat, MoneyFormatUtils.format(
                            configPayProductsDTOs[activityRef.selectedChannelIndex].lowest
                        ), MoneyFormatUtils.format(
                            configPayProductsDTOs[activityRef.selectedChannelIndex].highest
                        )
                    )
                    activityRef.usdtDepositText!!.text = usdtText
                    // Called after the deposit text is set, so any refresh it does starts from the
                    // new limits.
                    activityRef.refreshUsdtDeposit()
                }
                // Runs for both pay types and always shows the first filtered channel.
                RechargeNewActivity.showBankCardInfo(activityRef, bankList[0])
            } else {
                ToastUtils.show(
                    activityRef.getString(R.string.empty_data)
                )
            }
            // Tabs are rebuilt after every successful response, even when filtering left nothing.
            // Labels are bank_card_title plus a 1-based number, e.g. three channels give the
            // suffixes 1, 2 and 3.
            activityRef.bankTabLayout!!.removeAllTabs()
            for (i in bankList.indices) {
                activityRef.bankTabLayout!!.addTab(
                    activityRef.bankTabLayout!!.newTab()
                        .setText(activityRef.getString(R.string.bank_card_title) + (i + 1))
                )
            }
            // Old listeners are cleared first, so repeated loads do not stack several
            // BankTabSelectedListener instances.
            activityRef.bankTabLayout!!.clearOnTabSelectedListeners()
            activityRef.bankTabLayout!!.addOnTabSelectedListener(BankTabSelectedListener(activityRef))
        } else {
            // An error or an empty response removes every tab and shows the server message.
            activityRef.bankTabLayout!!.removeAllTabs()
            ToastUtils.show(msg)
        }
    }

}
