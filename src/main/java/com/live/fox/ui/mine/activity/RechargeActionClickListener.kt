/*
 * Dispatches recharge-screen button clicks by action code: support screen, recharge submission,
 * copying the USDT address, saving the QR bitmap, or closing submitDialog while clearing
 * backMoneyInput. Submission reads state that other listeners leave on RechargeNewActivity:
 * payType, pendingChannels, channels, and the selected bank, channel and tab indexes. For payType
 * 8 it posts a USDT order directly; for other types it passes the params to DeviceInfo2's check
 * together with a ValidateCallback.
 */
package com.live.fox.ui.mine.activity

import android.text.TextUtils
import android.view.View
import app.config.SessionState
import verify.DeviceInfo2
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.R
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.BaseInfo
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.usdthome.agent.ImageSaver
import com.live.fox.utils.ClipboardUtils

class RechargeActionClickListener(
    private val activity: RechargeNewActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Support service
                ServicesActivity.start(activity)
            }
            1 -> {
                // Submit recharge
                activity.submitDialog!!.dismiss()
                val params = RequestHelper.buildParams()
                if (activity.pendingChannels.isNotEmpty()) {
                    // payType 8 takes the bank from selectedBankIndex and other types take it from
                    // channelIndexHint (the tab position); either index must lie inside
                    // pendingChannels, or the lookup throws.
                    val bankId = if (activity.payType == 8) {
                        val idx = activity.selectedBankIndex
                        (activity.pendingChannels[idx] as BankInfo).bankId
                    } else {
                        (activity.pendingChannels[activity.channelIndexHint] as BankInfo).bankId
                    }
                    params["bankId"] = bankId
                    // payFlag and payType are added only when selectedChannelIndex points inside
                    // channels; otherwise the request goes out without them.
                    if (activity.channels.isNotEmpty() && activity.selectedChannelIndex < activity.channels.size) {
                        params["payFlag"] = activity.channels[activity.selectedChannelIndex].payFlag
                        params["payType"] = activity.channels[activity.selectedChannelIndex].type
                    }
                    if (activity.payType == 8) {
                        // Commas are stripped as thousands separators, and an empty field becomes
                        // "0". The amount may carry a decimal part, such as "1.5".
                        val money = if (!TextUtils.isEmpty(activity.usdtAmountInput!!.text.toString().replace(",", ""))) {
                            activity.usdtAmountInput!!.text.toString().replace(",", "")
                        } else {
                            "0"
                        }
                        params["code"] = 1
                        if (activity.channels.isNotEmpty() && activity.selectedChannelIndex < activity.channels.size) {
                            // sectionGold is the amount times the channel rate, e.g. "1.5" at rate
                            // 7 gives 10.5; it is left out under the same channel bounds check.
                            val balance = money.toDouble()
                            val rate = activity.channels[activity.selectedChannelIndex].rate.toDouble()
                            params["sectionGold"] = balance * rate
                        }
                        params["rechargeMoneyUsdt"] = money
                        params["thirdOrderNo"] = activity.thirdOrderNoInput!!.text.toString()
                        params["cardNoCostomer"] = activity.usdtPayAddressInput!!.text.toString()
                        // The response is handled by SubmitResultCallback, which holds the
                        // activity.
                        RequestHelper.postJson(
                            "",
                            ApiConfig.getBaseUrl() + "/order/pay/config/usdtOrder",
                            params,
                            SubmitResultCallback(activity)
                        )
                    } else {
                        // For other pay types the price comes from backMoneyInput; commas are
                        // removed and an empty field is treated as "0".
                        var price = "0"
                        if (!TextUtils.isEmpty(activity.backMoneyInput!!.text.toString())) {
                            price = activity.backMoneyInput!!.text.toString()
                        }
                        if (price.contains(",")) {
                            price = price.replace(",".toRegex(), "")
                        }
                        // A price of exactly "0" sends no code, sectionGold or trueRmb, though
                        // rechargeMoney is still set.
                        if ("0" != price) {
                            // pendingText holds a product code stored by the money-list listener
                            // for printStatus 1 channels; when it is empty, code falls back to 1.
                            if (activity.pendingText.isNotEmpty())
                                params["code"] = activity.pendingText
                            else
                                params["code"] = 1
                            val money1 = price.toLong().toDouble()
                            val rate1 = SessionState.getCurrencyCode()
                            // sectionGold is the price divided by the
                            // SessionState.getCurrencyCode() value, e.g. 200000 / 1000 = 200.0.
                            val result = money1 / rate1.toDouble()
                            params["sectionGold"] = result
                            params["trueRmb"] = price
                        }
                        // In this branch thirdOrderNoInput may be null and is then skipped,
                        // whereas the USDT branch dereferences it with !!.
                        activity.thirdOrderNoInput?.let {
                            params["thirdOrderNo"] = it.text.toString()
                        }
                        val userInfo: BaseInfo? = SessionState.userInfo
                        params["rechargeMoney"] = price
                        params["name"] = activity.transferNameInput!!.text.toString()
                        // The request is not posted here; params go to DeviceInfo2's check
                        // together with ValidateCallback(activity, params).
                        DeviceInfo2.getInstance().check(activity, true, ValidateCallback(activity, params))
                    }
                } else {
                    // An empty pendingChannels skips the request entirely and leaves the empty
                    // bank list to the activity.
                    activity.onBankListEmpty()
                }
            }
            2 -> {
                // Copy USDT address
                ClipboardUtils.copy(activity.usdtAddressText!!.text.toString())
                activity.showToastTip(true, activity.getString(R.string.common_copy_suc))
            }
            3 -> {
                // Save QR image
                ImageSaver.saveInBackground(activity, activity.qrBitmap)
            }
            // Action 4 and any unlisted value do the same thing: close submitDialog and clear the
            // amount field.
            4 -> {
                activity.submitDialog!!.dismiss()
                activity.backMoneyInput!!.setText(null as String?)
            }
            else -> {
                activity.submitDialog!!.dismiss()
                activity.backMoneyInput!!.setText(null as String?)
            }
        }
    }
}
