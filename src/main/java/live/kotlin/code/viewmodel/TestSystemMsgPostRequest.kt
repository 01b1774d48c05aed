/*
 * Sends a JSON POST through postRequestCoroutine on an IO dispatcher, optionally showing and
 * dismissing a loading dialog through the view model's loadingChange LiveData. The body is
 * encrypted with AuthEncryptUtils, and if that throws, the plain JSON body is sent instead. A code
 * of "0" counts as success; other codes go to the token or IP-limit handlers or to an optional
 * toast. Request failures are logged through StringFormatUtils.handleRequestError, and errors
 * raised while handling the response go to AppHelpers.logRequestError.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.NetDeferred
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import utils.StringFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.config.SessionState
import app.helpers.AppHelpers
import java.nio.charset.StandardCharsets

internal suspend fun BaseViewModel.testSystemMsgPostRequest(
    scope: CoroutineScope,
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean
) {

    // postValue allows this to be called from a background thread.
    if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)

    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    // Starts as the plain JSON body and stays that way if encryption below throws.
    var newBody: RequestBody = jsonBody.toRequestBody(contentType = mediaType)
    try {
        val userInfo: BaseInfo? = SessionState.userInfo
        val bytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
        val encrypt = AuthEncryptUtils.encryptAuth(bytes)
        newBody = encrypt.toRequestBody(contentType = mediaType)

    } catch (e: Exception) {
        e.stackTrace
    }

    runCatching {
        // The fresh SupervisorJob becomes the parent of this async, so a failure stays out of
        // scope's job and reaches this function only through await.
        NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            postRequestCoroutine(path) {
                body = newBody
            }
        }).await()
    }.onSuccess {
        // The dialog is dismissed before the code is inspected, so it closes even if the handling
        // below throws.
        if (isShowDialog) loadingChange.dismissDialog.postValue(false)
        runCatching {
            when {
                TextUtils.equals(it.code, "0") -> {
                    it.data
                }
                else -> {
                    // Token codes are checked before the IP-limit code, and any other non-zero
                    // code shows msg only when isShowErrorToast is true.
                    when {
                        it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key -> { //token过期
                            onTokenError(it.msg)
                        }
                        it.code == XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                            onIpLimitError()
                        }
                        else -> {
                            if (isShowErrorToast) ToastUtils.show(it.msg)
                        }
                    }
                    // the exception is only created, not thrown
                    when {
                        // This is compared with the value of SMS_Xm_ERROR, whereas the checks
                        // above compare with key.
                        it.code == XmError.SMS_Xm_ERROR.value -> {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        }
                        else -> XmAppException(it.code ?: "", it.msg, "")
                    }
                }
            }
        }.onFailure { e ->
            AppHelpers.logRequestError(
                "error_api postRequest onError " + e.message,
                arrayOf<Any>(),
                e,
                this,
                isShowErrorToast
            )
        }

    }.onFailure {
        // This covers network errors, cancellation and ConvertException thrown by
        // postRequestCoroutine.
        LogUtils.d("error_api postRequest onError " + StringFormatUtils.handleRequestError(it, this, isShowErrorToast))
        // On this path the dialog is dismissed after logging, while the success path dismisses it
        // first.
        if (isShowDialog) loadingChange.dismissDialog.postValue(false)
    }
}
