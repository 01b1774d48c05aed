/*
 * Drives an agent withdrawal page: observable fields hold the selected bank card, currency symbol,
 * typed amount, password and a tip line, and `agentCommission` is the balance that limits
 * withdrawals. `requestBankInfo` loads the selected card and builds the tip. A submit click
 * validates the input, checks the amount against the limit and opens a confirm dialog. Confirming
 * calls `agentWithdraw`. Both requests go through `launchPostRequest`, which encrypts the JSON
 * body, shows and hides loading, and passes the decoded `data` to a callback only when the
 * response code is "0".
 */
package live.kotlin.code.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.BankCardDialog
import com.live.fox.ui.dialog.ExchangeMoneyDialog
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastUtils
import app.config.SessionState
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.WithdrawModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.ui.wallet.WithdrawalRecord
import livedata.ObservableValue
import errors.ApiErrorHandler
import network.NetErrorHandler
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.http.RequestHelper
import app.util.ApiConfig
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.live.fox.ui.live.MultiCallbackHandler
import json.JsonUtils
import util.ListUtils
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

/**
 * 汇总说明：代理提现页面 ViewModel。
 * 功能：
 * 1. 管理提现页绑定字段（金额、密码、提示语、银行卡信息）。
 * 2. 负责绑卡信息查询、提现请求与成功后页面跳转。
 * 3. 承接输入校验和交互回调，驱动代理提现主流程。
 * 设计思路：
 * - 按业务约束分层执行参数校验：银行卡 -> 金额 -> 密码 -> 额度比较。
 */
class AgentWithdrawViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /**
     * 当前绑定银行卡信息。
     */
    val bindBoundCardInfo: ObservableValue<WithdrawModel.BoundCardInfo> by lazy { ObservableValue<WithdrawModel.BoundCardInfo>() }
    // 币种符号
    val bindSymbol: ObservableValue<String> by lazy { ObservableValue<String>(SessionState.getCurrencySymbol()) }
    // 提现金额输入值
    val bindWithdrawMoney: ObservableValue<String> by lazy { ObservableValue("") }
    // 提现密码输入值
    val bindWithdrawPass: ObservableValue<String> by lazy { ObservableValue("") }
    // 提现提示文案
    val bindWithdrawTips: ObservableValue<String> by lazy { ObservableValue("") }
    /**
     * Set from outside as text. It is parsed with `ListUtils.parseDouble` and multiplied by the
     * currency code value to get the maximum amount used in the tip, the submit limit check and
     * the fill-all button; for example "12.5" with code "1000" gives 12500.
     */
    var agentCommission: String = ""

    /**
     * 提现请求入参：
     * @param exchangeType 提现方式
     * @param goldCoin 提现金额
     * @param uid 用户ID
     * @param targetId 提现银行卡ID
     * @param cardType 银行卡类型（当前代理侧）
     * @param cashPassword 提现密码
     */
    fun agentWithdraw(exchangeType: Int,
                      goldCoin: String,
                      uid: String,
                      targetId: Long?,
                      cardType: Int,
                      cashPassword: String?)
    {
        // Argument names differ from the sent keys: `exchangeType` is sent as `withdrawType`,
        // `goldCoin` as `cash` and `targetId` as `cardId`; a null card id or password is still put
        // into the map.
        val url = ApiConfig.getBaseUrl() + "/proxy-client/proxy/withdraw"
        val map = RequestHelper.newParams()
        map["withdrawType"] = exchangeType
        map["cash"] = goldCoin
        map["uid"] = uid
        map["cardId"] = targetId
        map["cardType"] = cardType
        map["cashPassword"] = cashPassword

        val loadingMessage = AppContextHolder.currentActivity()?.getString(R.string.baseLoading) ?: ""
        // The map is serialized to JSON here and encrypted later inside `launchPostRequest`.
        val jsonBody = JsonUtils.gson.toJson(map)
        // Runs only for response code "0"; the `Any` data is ignored. In order, it refreshes user
        // info, shows a toast, opens `WithdrawalRecord` with extra value 2, and then finishes the
        // current page.
        launchPostRequest<Any>(true, loadingMessage, jsonBody, url, true) {
            refreshUserInfo()
            //提现成功
            ToastUtils.show(AppContextHolder.currentActivity()?.getString(R.string.exchange_success) ?: "")
            val context = AppContextHolder.currentActivity()
            val intent1 = Intent(context, WithdrawalRecord::class.java)
            intent1.putExtra("WithdrawalRecord tag", 2)
            context?.startActivity(intent1)
            // Called after `startActivity`, so the record page is already launched when this page
            // closes.
            finishActivity()
        }
    }

    /**
     * 按钮点击分发：
     * - tv_withdraw_pwd_set/add_card_background -> 跳转绑卡
     * - withdraw_card_background -> 展示银行卡详情
     * - withdraw_amount_available_allin -> 填入最大可提额度
     * - submit -> 执行金额/密码/额度校验并发起提现
     */
    override fun onClick(v: View) {
        // The base handler runs first for every click, before the id dispatch below.
        super.onClick(v)
        when(v.id){
            // Both ids open card binding, passing the current card's mobile, which is null while
            // no card has loaded.
            com.lbz.mmzb.R.id.add_card_background, com.lbz.mmzb.R.id.tv_withdraw_pwd_set -> {
                BindCardActivity.launch(AppContextHolder.currentActivity(), bindBoundCardInfo.value?.mobile)
            }
            com.lbz.mmzb.R.id.submit -> {
                // Checks run in a fixed order: card, non-empty amount, non-empty password. The
                // first failure shows its toast and returns before any limit check.
                if(bindBoundCardInfo.value == null){
                    ToastUtils.show(AppContextHolder.currentActivity()?.getString(R.string.band_card_tips) ?: "")
                    return
                }
                if(TextUtils.isEmpty(bindWithdrawMoney.value)){
                    ToastUtils.show(AppContextHolder.currentActivity()?.getString(R.string.amount_money) ?: "")
                    return
                }
                if(TextUtils.isEmpty(bindWithdrawPass.value)){
                    ToastUtils.show(AppContextHolder.currentActivity()?.getString(R.string.password_withdraw_hint) ?: "")
                    return
                }
                // The limit check and dialog happen only while the activity reference is still
                // alive; otherwise the click does nothing further.
                getActivity()?.get()?.let {ac->
                    val goldCoin = bindWithdrawMoney.value?.let {
                        // Commas added by the fill-all formatting are removed before parsing, with
                        // 0 as the default; for example "12,500" becomes 12500.
                        ListUtils.parseInt(0, it.replace(",", ""))
                    } ?: 0
                    val number = SessionState.getCurrencyCode().toInt()
                    // Only amounts strictly above the limit are rejected. With commission "12.5"
                    // and code "1000", 12501 is refused and 12500 goes on to the dialog.
                    if(goldCoin > ListUtils.parseDouble(agentCommission) * number) {
                        showToastTip(false, AppContextHolder.currentActivity()?.getString(R.string.duihuangBigger) ?: "")
                        return
                    }
                    // The dialog gets type 2 and the integer amount. Its listener is attached
                    // right after `show`, before any button can be pressed.
                    val fragment = ExchangeMoneyDialog.newInstance(2, goldCoin)
                    fragment.show(ac.supportFragmentManager, "")
                    fragment.listener = object: ExchangeMoneyDialog.ExchangeDialogListener{
                        override fun onCancelClick() {
                            //取消交易调用
                        }

                        // Sends withdraw type 2 and card type 1, using the card id and password
                        // current at confirmation time, not at the moment the submit was clicked.
                        override fun onSureClick() {
                            //确认交易调用
                            agentWithdraw(2, goldCoin.toString(), UserManager.getUser().uid.toString(), bindBoundCardInfo.value?.cardId, 1, bindWithdrawPass.value)
                        }
                    }
                }
            }
            com.lbz.mmzb.R.id.withdraw_amount_available_allin -> {
                // Does nothing when the commission is zero, negative or fails to parse to a
                // positive value, so the typed amount stays unchanged.
                if (ListUtils.parseDouble(agentCommission) > 0.0) {
                    val rate = ListUtils.parseLong(SessionState.getCurrencyCode())
                    // The product is truncated toward zero by `toLong`; for example 12.57 × 1000
                    // gives 12570, and 0.0125 × 100 gives 1.
                    val money = (ListUtils.parseDouble(agentCommission) * rate).toLong()
                    bindWithdrawMoney.value = MoneyFormatUtils.formatAmount(money)
                }
            }
            com.lbz.mmzb.R.id.withdraw_card_background -> {
                getActivity()?.get()?.let { activity ->
                    val info = bindBoundCardInfo.value
                    // The card dialog opens only after a card has loaded; it receives the current
                    // card number under the "cardNo" argument.
                    if (info != null) {
                        val cardNo = info.cardNo
                        val fragment = BankCardDialog().apply {
                            arguments = Bundle().apply {
                                putString("cardNo", cardNo)
                            }
                            // 弹窗内选卡后重新拉取当前银行卡
                            setOnItemClickListener(MultiCallbackHandler(this@AgentWithdrawViewModel, 23))
                        }
                        fragment.show(activity.supportFragmentManager, "Bank Card Dialog Fragment")
                    }
                }
            }
        }
    }

    /**
     * 刷新当前选中银行卡，并更新提现提示文案。
     *
     * @param showDialog 是否显示加载框
     */
    fun requestBankInfo(showDialog:Boolean = true) {
        // Only the default parameters from `RequestHelper.newParams` are sent; the server works
        // out the selected card itself.
        val url = ApiConfig.getBaseUrl() + "/center-client/sys/user/user/bank/selected"
        val map = RequestHelper.newParams()
        val loadingMessage = AppContextHolder.currentActivity()?.getString(R.string.baseLoading) ?: ""
        val jsonBody = JsonUtils.gson.toJson(map)
        // `showDialog` controls only the loading indicator. A null `data` is stored as is, which
        // makes the submit check treat the page as having no card.
        launchPostRequest<WithdrawModel.BoundCardInfo>(showDialog, loadingMessage, jsonBody, url, true) { data ->
            bindBoundCardInfo.value = data
            // The tip reads `agentCommission` when the response arrives, so the commission must be
            // set before then for the tip to show the right maximum.
            val number = SessionState.getCurrencyCode().toInt()
            bindWithdrawTips.value = String.format(
                AppContextHolder.currentActivity()?.getString(R.string.withdrawal_amount) ?: "",
                MoneyFormatUtils.formatMoney(ListUtils.parseDouble(agentCommission) * number),
                SessionState.getCurrencySymbol()
            )
        }
    }

    /** 统一 POST 请求入口：负责 loading、请求体加密封装、响应解码与通用错误处理。 */
    private inline fun <reified T> launchPostRequest(
        isShowDialog: Boolean,
        loadingMessage: String,
        jsonBody: String,
        url: String,
        isShowErrorToast: Boolean,
        crossinline onSuccess: (T?) -> Unit
    ) {
        // Runs in `viewModelScope`, so the request and its callbacks are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loadingMessage)
            }
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // 优先发送加密后的请求体，加密失败时沿用明文 JSON
            var newBody: RequestBody = jsonBody.toRequestBody(mediaType)
            try {
                val bytes = AuthEncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
                newBody = bytes.toRequestBody(mediaType)
            } catch (e: Exception) {
                e.stackTrace
            }
            // The outer `runCatching` catches network and decoding failures. The inner one catches
            // exceptions thrown by `onSuccess` or by the error branches.
            runCatching {
                Post<BaseEntity<T>>(url) {
                    body = newBody
                }.await()
            }.onSuccess { basBean ->
                if (isShowDialog) {
                    // Loading is dismissed in both the success and failure branches, but only when
                    // it was shown.
                    loadingChange.dismissDialog.postValue(false)
                }
                runCatching {
                    // Code "0" means success. Either token error code calls `onTokenError` with
                    // the message, the IP-risk code calls `onIpLimitError`, and any other code
                    // shows the server message only when `isShowErrorToast` is true.
                    if (TextUtils.equals(basBean.code, "0")) {
                        onSuccess(basBean.data)
                    } else {
                        when (basBean.code) {
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                                onTokenError(basBean.msg)
                            }
                            //ip限制
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }
                            else -> {
                                if (isShowErrorToast) {
                                    ToastUtils.show(basBean.msg)
                                }
                            }
                        }
                        if (basBean.code == XmError.SMS_Xm_ERROR.value)
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        else
                            XmAppException(
                                basBean.code ?: "",
                                basBean.msg,
                                ""
                            )
                    }
                }.onFailure { e ->
                    ApiErrorHandler.handleError(
                        "error_api postRequest onError " + e.message,
                        arrayOf<Any>(),
                        e,
                        this@AgentWithdrawViewModel,
                        isShowErrorToast
                    )
                }
            }.onFailure { e ->
                LogUtils.d("error_api postRequest onError " + NetErrorHandler.handle(e, this@AgentWithdrawViewModel, isShowErrorToast))
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }
}
