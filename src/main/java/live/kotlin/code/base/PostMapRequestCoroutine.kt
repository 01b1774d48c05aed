/*
 * Sends jsonBody by POST to path, encrypted when encryption succeeds, and routes the parsed
 * response. A code of "0" passes the data to success. Other codes first go to token, IP-limit or
 * toast handling on the model, then to onError. A failed request, or an exception while handling
 * the response, becomes an XmAppException that goes to model.onErrorDeal and then onError. The
 * loading dialog shown at the start is dismissed on both the success and the failure path.
 */
package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.config.SessionState
import errors.toXmAppException
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

/**
 * Each invoke sends one request using these settings and callbacks.
 */
class PostMapRequestCoroutine(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val success: (Any?) -> Unit,
    private val isShowErrorToast: Boolean,
    private val onError: (XmAppException) -> Unit
) {
    /**
     * Post starts the request in scope, and await suspends until the parsed BaseEntity or a
     * failure arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            model.loadingChange.showDialog.i(loadingMessage)
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var newBody = RequestBody.create(mediaType, jsonBody)
        // The plain JSON body is kept when encrypting it fails
        try {
            val key = SessionState.userInfo
            val encoded = AuthEncryptUtils.encryptPayload(jsonBody.toByteArray(StandardCharsets.UTF_8))
            newBody = RequestBody.create(mediaType, encoded)
        } catch (e: Exception) {
            e.stackTrace
        }

        runCatching {
            scope.Post<BaseEntity>(path) {
                body = newBody
            }.await()
        }.onSuccess { result ->
            if (isShowDialog) {
                model.loadingChange.dismissDialog.i(false)
            }
            runCatching {
                // Only the exact string "0" counts as success, so a null code goes to the error
                // branch.
                if (TextUtils.equals(result.code, "0")) {
                    success(result.data)
                } else {
                    if (result.code == XmError.TOKEN_ERROR.key || result.code == XmError.TOKEN_ERROR1.key) {
                        model.onTokenError(result.msg)
                    } else if (result.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        model.onIpLimitError()
                    } else {
                        if (isShowErrorToast) {
                            ToastUtils.show(result.msg)
                        }
                    }
                    // This check compares the code with value, while the checks above use key, and
                    // it replaces the server message with the XmError entry.
                    if (result.code == XmError.SMS_Xm_ERROR.value) {
                        onError(XmAppException(XmError.SMS_Xm_ERROR, null))
                    } else {
                        onError(XmAppException(result.code ?: "", result.msg, ""))
                    }
                }
            }.onFailure {
                // This also catches exceptions thrown by success or onError.
                LogUtils.d("error_api postRequest onError ${it.message}")
                val error = it.toXmAppException()
                model.onErrorDeal(error, isShowErrorToast)
                onError(error)
            }
        }.onFailure {
            val error = it.toXmAppException()
            model.onErrorDeal(error, isShowErrorToast)
            onError(error)
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) {
                model.loadingChange.dismissDialog.i(false)
            }
        }
    }
}
