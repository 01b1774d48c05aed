/*
 * Sends a JSON POST from a view model's coroutine and routes the response. The body is encrypted
 * when possible, and otherwise the plain JSON is used. The request goes through Post, and the
 * returned BaseEntity's code decides between calling success, the token or IP handlers, or a
 * toast. Network failures and exceptions thrown while handling the reply, including those from
 * success, are logged separately. If the loading dialog was shown, it is dismissed on both paths.
 */
package live.kotlin.code.base

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.config.SessionState
import kotlinx.coroutines.launch
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import utils.StringFormatUtils

fun BaseViewModel.postMapRequest(
    path: String,
    isShowDialog: Boolean = false, loadingMessage: String,
    jsonBody: String,
    isShowErrorToast: Boolean = true,
    success: (data: Any?) -> Unit
) {
    viewModelScope.launch {
        if (isShowDialog) {
            loadingChange.showDialog.postValue(loadingMessage)
        }

        val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        var newBody: RequestBody = jsonBody.toRequestBody(MEDIA_TYPE_JSON)
        // Encrypt the body; if that fails the plain JSON body is sent
        try {
            val userInfo = SessionState.userInfo
            val json = jsonBody
            // If encrypt returns null, the !! throws and the catch keeps the plain JSON body, so
            // the request still goes out unencrypted.
            val encrypt = AuthEncryptUtils.encrypt(json.toByteArray())!!;
            newBody = encrypt.toRequestBody(MEDIA_TYPE_JSON)
        } catch (e: Exception) {
            e.stackTrace
        }
        runCatching {
            // The block replaces the request's f with newBody, whichever version the try left in
            // it.
            Post<BaseEntity>(path) { f = newBody }.await()
        }.onSuccess {
            if (isShowDialog) {
                loadingChange.dismissDialog.postValue(false)
            }
            runCatching {
                // Only the exact string "0" counts as success; a null code compares unequal and
                // takes the error branch.
                if (TextUtils.equals(it.code, "0")) {

                    success(it.data)
                } else {
                    // Token errors are checked before the IP check; only codes matching neither
                    // reach the optional toast.
                    if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                        onTokenError(it.msg)
                    } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key
                    ) {
                        onIpLimitError()
                    } else {
                        if (isShowErrorToast)
                            ToastUtils.show(it.msg)
                    }

                    if (it.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        XmAppException(it.code ?: "", it.msg, "")
                    }
                }
            }.onFailure { e ->
                ErrorLogger.logError(
                    "error_api postRequest onError ${e.message}",
                    arrayOf<Any>(),
                    e,
                    this@postMapRequest,
                    isShowErrorToast
                )
            }
        }.onFailure {
            LogUtils.d("error_api postRequest onError ${StringFormatUtils.handleError(it, this@postMapRequest, isShowErrorToast)}")
            if (isShowDialog) {
                loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
