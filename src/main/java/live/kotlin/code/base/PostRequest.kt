/*
 * Sends a JSON POST for a view model and routes the decoded BaseEntity by its code. The flow is:
 * show an optional loading dialog, encrypt the body, await postDefault, then dispatch on the code.
 * Code "0" passes data to success, token and IP-limit codes go to their handlers, and other codes
 * can show a toast. Both outcome branches dismiss the dialog. Failures go to the error helpers
 * instead of out of this function.
 */
package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.helpers.AppHelpers
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.config.SessionState
import utils.StringFormatUtils
import java.nio.charset.StandardCharsets

/**
 * * 统一的 POST 请求处理
 * * 自动处理 Loading 弹窗
 * @param isShowErrorToast 控制是否弹出错误提示
 */
internal suspend inline fun <reified T> BaseViewModel.postRequest(
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    crossinline success: (T?) -> Unit,
    isShowErrorToast: Boolean
) {
    coroutineScope {
        if (isShowDialog) {
            loadingChange.showDialog.i(loadingMessage)
        }
        val type = "application/json; charset=utf-8".toMediaTypeOrNull()
        // This plain body is the fallback: if encryption throws, the unencrypted JSON is sent.
        var newBody = RequestBody.create(type, jsonBody)
        try {

            val post: BaseInfo? = SessionState.userInfo
            newBody = RequestBody.create(
                type,
                AuthEncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
            )
        } catch (e: Exception) {
            e.stackTrace
        }
        // 执行请求，捕获所有异常
        runCatching {
            // The Deferred has its own SupervisorJob, so a failed request does not cancel this
            // coroutineScope. It only surfaces through await as a failure here.
            postDefault<BaseEntity<T>>(path) {
                body = newBody
            }.await()
        }.onSuccess { resultCatch ->
            if (isShowDialog) {
                // The dialog is closed before the code is inspected, so success and the handlers
                // run with it already dismissed.
                loadingChange.dismissDialog.i(false)
            }
            // Exceptions from success or the error handlers are caught here and reported with this
            // view model.
            runCatching {
                // code 为 "0" 表示业务成功
                if (TextUtils.equals(resultCatch.code, "0")) {
                    // Only an exact "0" reaches here. A null code makes TextUtils.equals false,
                    // and data may still be null.
                    success(resultCatch.data)
                } else {
                    // Token 失效处理
                    if (resultCatch.code == XmError.TOKEN_ERROR.key || resultCatch.code == XmError.TOKEN_ERROR1.key) {
                        onTokenError(resultCatch.msg)
                    } else if (resultCatch.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        onIpLimitError()
                    } else {
                        // 业务逻辑失败：按 isShowErrorToast 决定是否提示
                        if (isShowErrorToast) ToastUtils.show(resultCatch.msg)
                    }
                    // 只构造异常对象，不抛出
                    val appException = if (resultCatch.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        // A null code becomes an empty string.
                        XmAppException(resultCatch.code ?: "", resultCatch.msg, "")
                    }
                }
            }.onFailure { e ->
                AppHelpers.reportError(
                    "error_api postRequest onError ${e.message}",
                    emptyArray<Any>(),
                    e,
                    this@postRequest,
                    isShowErrorToast
                )
            }
        }.onFailure {
            // Network, decoding and await failures land here. handleError is given the view model
            // and isShowErrorToast.
            LogUtils.d("error_api postRequest onError ${StringFormatUtils.handleError(it, this@postRequest, isShowErrorToast)}")
            if (isShowDialog) {
                loadingChange.dismissDialog.i(false)
            }
        }
    }
}
