/*
 * Checks a login verification code for a phone number or email, then finishes the login by saving
 * the token and loading the user's profile. changeDevice builds the request, sends it as encrypted
 * JSON inside viewModelScope and shows a loading dialog through loadingChange until a response or
 * failure arrives. When the code is accepted it stores the returned key pair and the account, then
 * hands the token to onLoginSuccess. onLoginSuccess saves the token and posts a user-info request,
 * and only a code 0 reply sets isLoginSuccess. phoneNum must be assigned before changeDevice is
 * called.
 */
package live.kotlin.code.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppUtils
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.CacheStore
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import app.config.AppConstants
import app.config.SessionState
import app.util.ApiConfig
import errors.ApiErrorHandler
import utils.StringFormatUtils
import app.http.RequestHelper
import kotlinx.coroutines.launch
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserToken
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import livedata.ObservableValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.live.fox.utils.DensityUtils
import app.install.tracking.AdjustTracker
import json.JsonUtils
import java.lang.ref.WeakReference

class AccountSecurityViewModel(
    lifecycleOwner: WeakReference<LifecycleOwner>,
) : BaseViewModel(lifecycleOwner) {

    var type: Int = 0
    /**
     * The account the user typed; it chooses the email or mobile field and endpoint, and it is
     * cached under account_info after a successful check.
     */
    var phoneNum: String = ""
    /**
     * Becomes true only when the user-info request answers with code 0; no failure path writes
     * false.
     */
    val isLoginSuccess = ObservableValue<Boolean?>()

    fun changeDevice(vCode: String) {
        var url = "${ApiConfig.getBaseUrl()}${AppConstants.ApiPaths.LOGIN_CHECK_PATH}"
        val map = RequestHelper.buildParams()
        if (phoneNum.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(phoneNum)
                .matches()
        ) {
            map["email"] = phoneNum
            url = "${ApiConfig.getBaseUrl()}${AppConstants.ApiPaths.EMAIL_LOGIN_CHECK_PATH}"
        } else {
            map["mobile"] = phoneNum
        }
        map["vcode"] = vCode
        map["softVersion"] = AppUtils.getSoftVersion()
        map["model"] = DensityUtils.getDeviceModel()
        map["version"] = Build.VERSION.RELEASE
        // Resolved before launching the coroutine, and it falls back to an empty message when no
        // application context is held.
        val msg =
            AppContextHolder.get()?.getString(R.string.baseLoading) ?: ""
        val json = JsonUtils.gson.toJson(map)
        viewModelScope.launch {
            loadingChange.showDialog.postValue(msg)
            // The plain JSON body is built first so the request can still go out if encryption
            // throws.
            var requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            // Send the body encrypted; the plain JSON body stays if encryption fails
            try {
                val userInfo = SessionState.userInfo
                requestBody =
                    AuthEncryptUtils.encryptAuth(json.toByteArray()).toRequestBody("application/json; charset=utf-8".toMediaType())
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
            // The outer runCatching covers network and parsing failures, which are only logged
            // before the dialog is dismissed; exceptions raised while handling a received response
            // go to the inner onFailure and ApiErrorHandler instead.
            runCatching {
                Post<BaseEntity<UserToken>>(url, block = {
                    this.body = requestBody
                }).await()
            }.onSuccess { loginRes ->
                loadingChange.dismissDialog.postValue(false)
                runCatching {
                    if (TextUtils.equals(loginRes.code, "0")) {
                        loginRes.data?.run {
                            // With an empty token, a tokenFail toast is shown and storing the key
                            // pair, caching the account and login tracking are all skipped.
                            if (StringUtils.isEmpty(token)) {
                                ToastUtils.show(
                                    AppContextHolder.get()?.getString(R.string.tokenFail)
                                        ?: "",
                                )
                            } else {

                                // The random key and vector from the response are kept on the
                                // UserManager singleton.
                                UserManager.getInstance().apply {
                                    randomKey = this@run.randomKey
                                    randomVector = this@run.randomVector
                                }
                                CacheStore.of("user_account").put(
                                    "account_info",
                                    phoneNum
                                )
                                AdjustTracker.trackLogin()
                            }
                            onLoginSuccess(token)
                        }

                    } else {
                        // Both token error codes share onTokenError, and the risk IP code uses
                        // onIpLimitError; any other code shows the server's message as a toast.
                        if (loginRes.code == XmError.TOKEN_ERROR.key || loginRes.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(loginRes.msg)
                        } else if (loginRes.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else {
                            ToastUtils.show(loginRes.msg)

                        }

                        if (loginRes.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(
                                loginRes.code ?: "",
                                loginRes.msg,
                                "",
                            )
                        }
                    }
                }.onFailure { e ->
                    ApiErrorHandler.handleError(
                        "error_api postRequest onError " + e.message,
                        arrayOf<Any>(),
                        e,
                        this@AccountSecurityViewModel,
                        true
                    )
                }
            }.onFailure {
                LogUtils.d(
                    "error_api postRequest onError " + StringFormatUtils.formatError(
                        it,
                        this@AccountSecurityViewModel,
                        true
                    )
                )
                loadingChange.dismissDialog.postValue(false)
            }
        }
    }

    /**
     * Saves the token before it posts to the get-info endpoint; the reply arrives through the
     * JsonCallback below.
     */
    fun onLoginSuccess(token: String?) {
        ApiConfig.saveToken(token)
        val callback: JsonCallback<String> = object : JsonCallback<String>() {

            override fun onSuccess(code: Int, msg: String, data: String?) {
                // The UserManager cache is cleared on every reply, whatever its code.
                UserManager.cache.clear()
                if (code == 0) {
                    // saveLogin runs on a new thread, and isLoginSuccess is set without waiting
                    // for that thread to finish.
                    Thread { UserManager.getInstance().saveLogin(data) }.start()
                    isLoginSuccess.value = true
                } else {
                    // On any non-zero code the stored userinfo cache is wiped; code 993 shows the
                    // accountStop string, and every other code shows the server's message.
                    CacheStore.of("userinfo").clear()
                    if (code == 993) {
                        ToastUtils.show(
                            AppContextHolder.get()?.getString(R.string.accountStop)
                                ?: "",
                        )
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            }

        }
        val url = "${ApiConfig.getBaseUrl()}${AppConstants.ApiPaths.GET_INFO_PATH}"
        val map = RequestHelper.buildParams()
        if (-1L >= 0) {
            map["uid"] = -1L
        }
        RequestHelper.apiPost("", url, map, callback)
    }
}
