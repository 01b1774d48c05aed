/*
 * Validates a card top-up form and, if it passes, opens a two-button confirmation dialog with the
 * request parameters passed to b_2. It reads the serial and pin into the activity's pendingNotice
 * and pendingTag and checks those along with pendingOrderUrl. It then builds params either from an
 * amount typed into ggkMoneyInput (selectedProductIndex == -1) or from one of the channel's fixed
 * products. Nothing is sent from this class.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import android.widget.EditText
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2
import com.google.firebase.crashlytics.internal.send.a_2
import app.config.SessionState
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.R
import com.live.fox.data.entity.RechargeNewChannel
import com.live.fox.ui.dialog.showTwoButtonDialog
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.StringUtils

class CardRechargeConfirmListener(
    private val activity: RechargeNewActivity,
    private val serialInput: EditText,
    private val pinInput: EditText,
    private val channel: RechargeNewChannel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When ApiConfig.isFastClick() returns true, the whole click is ignored and no toast is
        // shown.
        if (!ApiConfig.isFastClick()) {
            // Trim serial and pin inputs, dropping control characters and spaces at both ends
            activity.pendingNotice = serialInput.text.toString().trim { it <= ' ' }
            activity.pendingTag = pinInput.text.toString().trim { it <= ' ' }

            when {
                // Checks run in the order serial, pin, channel type, so only the first missing
                // field gets a toast.
                StringUtils.isEmpty(activity.pendingNotice) -> {
                    activity.showToastTip(false, activity.getString(R.string.recharge_money_tip))
                }
                StringUtils.isEmpty(activity.pendingTag) -> {
                    activity.showToastTip(false, activity.getString(R.string.recharge_money_tip_pin))
                }
                StringUtils.isEmpty(activity.pendingOrderUrl) -> {
                    activity.showToastTip(false, activity.getString(R.string.recharge_money_tip_type))
                }
                else -> {
                    val params = RequestHelper.buildParams()
                    params["type"] = activity.pendingOrderUrl
                    params["serial"] = activity.pendingNotice
                    params["pin"] = activity.pendingTag

                    // Gold amount text shown in the confirmation
                    var usdAmount = "0"

                    // pendingMoney is the amount text placed in the dialog; the index -1 means no
                    // fixed product is selected, so the typed amount is used.
                    val pendingMoney = if (activity.selectedProductIndex == -1) {
                        // manual input
                        val amountStr = activity.ggkMoneyInput!!.text.toString()
                        // Commas are stripped as thousands separators before the text is parsed as
                        // a whole number.
                        val amountLong = when {
                            StringUtils.isEmpty(amountStr) -> {
                                activity.showToastTip(false, activity.getString(R.string.recharge_usdt_empty))
                                return
                            }
                            else -> amountStr.replace(",", "").toLong()
                        }
                        // compute gold amount
                        val rewardRate = channel.reward.toDouble()
                        val amountRmdDouble = amountLong.toDouble()
                        // Reward is a percentage added on top: amount 100000 with reward 10 gives
                        // 100000 + 0.1 × 100000 = 110000.
                        val rmbWithReward = if (rewardRate != 0.0) {
                            amountRmdDouble + (rewardRate / 100) * amountRmdDouble
                        } else {
                            amountRmdDouble
                        }
                        val rate = SessionState.getCurrencyCode().toDouble()
                        // Dividing by the SessionState.getCurrencyCode() value gives the gold
                        // figure shown in the dialog, e.g. 110000 / 1000 = 110.
                        val goldValue = rmbWithReward / rate
                        val upper = channel.highest
                        when {
                            // The amount must lie in lowest..highest, both ends included. Above
                            // the cap, ggkMoneyInput is set to the cap before the toast.
                            StringUtils.isEmpty(amountStr) || amountLong < channel.lowest || amountLong > upper -> {
                                if (amountLong > upper) {
                                    activity.ggkMoneyInput!!.setText(upper.toString())
                                }
                                activity.showToastTip(false, activity.getString(R.string.recharge_usdt_deposit_tip))
                                return
                            }
                            else -> {
                                usdAmount = MoneyFormatUtils.format(goldValue)
                                val moneyText = MoneyFormatUtils.format(amountLong.toDouble())
                                // sectionGold is computed from the amount without the reward,
                                // while the displayed usdAmount includes it; at rate 1000, 100000
                                // sends 100.0 but shows 110.
                                params["trueRmb"] = amountLong
                                params["sectionGold"] = amountLong.toDouble() / SessionState.getCurrencyCode().toDouble()
                                // A typed amount always sends code 1, whereas the product branch
                                // sends the product's own code.
                                params["code"] = 1
                                moneyText
                            }
                        }
                    } else {
                        // fixed denominations
                        val product = channel.configPayProducts[activity.selectedProductIndex]
                        // The dialog shows userRmb divided by 100 (5000 shows as 50), while
                        // trueRmb sends the raw userRmb.
                        val rateCurrency = product.userRmb / 100
                        var goldAmount = product.goldCoin.toDouble()
                        val reward = channel.reward.toDouble()
                        if (reward != 0.0) {
                            // The reward percentage raises the gold: goldCoin 100 with reward 5
                            // becomes 105.0, shown as "105" after toInt() drops any fraction.
                            goldAmount += (reward / 100) * goldAmount
                        }
                        val goldDisplay = goldAmount.toInt().toString()
                        params["trueRmb"] = product.userRmb
                        params["sectionGold"] = goldAmount
                        params["code"] = product.code
                        usdAmount = goldDisplay
                        rateCurrency.toString()
                    }
                    // payFlag and payType come from the channel in both branches.
                    params["payFlag"] = channel.payFlag
                    params["payType"] = channel.type
                    // UI confirmation
                    showTwoButtonDialog(
                        activity,
                        activity.getString(R.string.sureCost) +
                                pendingMoney +
                                activity.getString(R.string.yuanCharge) +
                                usdAmount +
                                activity.getString(R.string.gold),
                        a_2(16),
                        b_2(17, activity, params)
                    )
                }
            }
        }
    }
}
