/*
 * Runs a commission-exchange screen: it checks the typed amount against the available commission,
 * asks for confirmation in a dialog, and then posts a withdrawal request. Control flows from
 * onClick through validation and ConfirmDialog into proxyExchange, which runs a coroutine in
 * viewModelScope. Both observable strings are shared by the click handlers and the request, so the
 * amount sent is whatever the input holds when the user confirms. A response code of "0" opens
 * WithdrawalRecord and finishes the current screen, while other codes go to the base class's error
 * handlers or show a toast.
 */
package live.kotlin.code.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.config.SessionState
import com.live.fox.utils.AppContextHolder
import app.http.RequestHelper
import utils.StringFormatUtils
import app.util.ApiConfig
import json.JsonUtils
import util.ListUtils
import app.helpers.AppHelpers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import livedata.ObservableValue
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.manager.UserManager
import com.live.fox.ui.usdthome.cp.ConfirmDialog
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastUtils
import com.lbz.mmzb.R.id as Ids
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.ui.wallet.WithdrawalRecord
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

class ProxyExchangeViewModel(lifecycleOwner: WeakReference<LifecycleOwner>): BaseViewModel(lifecycleOwner) {
    /**
     * Available commission as text; it is the upper limit for the input and the source for the
     * "all" button.
     */
    val bindCurrentCommission :ObservableValue<String> by lazy { ObservableValue("") }
    val bindCommissionInputMoney :ObservableValue<String> by lazy { ObservableValue("") }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            Ids.bt_dlduihuan -> {

                if(TextUtils.isEmpty(bindCommissionInputMoney.value)) {
                    ToastUtils.showToast(AppContextHolder.get()?.getString(R.string.pleaseduihuannum)?: "")
                    return
                }

                // Both values are compared as doubles, so input "150" against commission "100.5"
                // gives 150 > 100.5 and stops with a toast.
                if(ListUtils.parseDouble(bindCommissionInputMoney.value) > ListUtils.parseDouble(bindCurrentCommission.value)) {
                    showToastTip(
                        false, AppContextHolder.get()?.getString(
                            R.string.duihuangBigger
                        )?: ""
                    )
                    return
                }

                val dialog = ConfirmDialog(
                    AppContextHolder.currentActivity(),
                    AppContextHolder.get()?.getString(
                        R.string.sureduihuanjine
                    ) ?: "", bindCommissionInputMoney.value
                )
                // The request starts only on confirmation; the dialog is dismissed right after
                // proxyExchange launches its coroutine, without waiting for the response.
                dialog.listener = ConfirmDialog.ConfirmListener {
                    proxyExchange()
                    dialog.dismiss()
                }
                dialog.show()

            }
            Ids.iv_dlduihuan_delete -> {
                bindCommissionInputMoney.value = ""
            }
            Ids.tv_dlduihuan_all -> {
                // A null commission sets the input to null rather than to an empty string.
                bindCommissionInputMoney.value = bindCurrentCommission.value?.let {
                    MoneyFormatUtils.format(it)
                }
            }
        }
    }

    private fun proxyExchange() {
        val url = ApiConfig.baseUrl + "/proxy-client/proxy/withdraw"
        // Request fields are added on top of the shared base parameters; goldCoin is the raw input
        // string, not the formatted value.
        var mapParam = RequestHelper.buildParams()
        mapParam["withdrawType"] = 1
        mapParam["goldCoin"] = bindCommissionInputMoney.value
        mapParam["uid"] = UserManager.get().user.uid.toString()

        // The loading text is resolved before the coroutine starts and becomes empty when no
        // context is available.
        val toastMessage = AppContextHolder.get()?.getString(R.string.baseLoading).orEmpty()
        val jsonToSend = JsonUtils.gson.toJson(mapParam)
        viewModelScope.launch {
            // The loading dialog opened here is dismissed in both the failure and success branches
            // below.
            loadingChange.showDialog.postValue(toastMessage)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var requestBody = RequestBody.create(mediaType, jsonToSend)
            // Falls back to the plain JSON body if encryption fails
            try {
                val baseInfo: BaseInfo? = SessionState.userInfo
                val data = jsonToSend.toByteArray(StandardCharsets.UTF_8)
                val encryptedData = AuthEncryptUtils.encryptAuth(data)
                requestBody = RequestBody.create(mediaType, encryptedData)
            } catch (e: Exception) {
                e.stackTrace
            }
            // Network or parse failures are only logged here, so the user sees the dialog close
            // with no message.
            runCatching {
                Post<BaseEntity<Any>>(url) {
                    this.body = requestBody
                }.await()
            }.onFailure {
                LogUtils.d("error_api postRequest onError ${StringFormatUtils.formatError(it, this@ProxyExchangeViewModel, true)}")
                loadingChange.dismissDialog.postValue(false)
            }.onSuccess {
                loadingChange.dismissDialog.postValue(false)
                // A separate runCatching keeps exceptions thrown while handling the response, such
                // as from startActivity, reported through AppHelpers instead of escaping the
                // coroutine.
                runCatching {
                    val responseMessage = it.msg
                    val responseCode = it.code
                    // Success is decided only by the string code "0"; the returned data is not
                    // used.
                    if (TextUtils.equals(responseCode, "0")) {
                        val data = it.data

                        val context = AppContextHolder.get()
                        // The record screen receives the extra "WithdrawalRecord tag" = 1 and is
                        // started before this screen finishes.
                        val intent = Intent(context, WithdrawalRecord::class.java)
                        intent.putExtra("WithdrawalRecord tag", 1)
                        context?.startActivity(intent)
                        finishActivity()
                    } else {
                        when (responseCode) {
                            // Token and IP-risk codes go to the base class handlers; any other
                            // non-zero code shows the server message.
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> onTokenError(responseMessage)
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> onIpLimitError()
                            else -> ToastUtils.showToast(responseMessage)
                        }
                        if (it.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            val code = it.code ?: ""
                            XmAppException(code,it.msg,"")
                        }
                    }
                }.onFailure { e ->
                    AppHelpers.reportViewModelError("error_api postRequest onError ${e.message}", arrayOf<Any?>(), e, this@ProxyExchangeViewModel, true)
                }
            }
        }
    }
}
