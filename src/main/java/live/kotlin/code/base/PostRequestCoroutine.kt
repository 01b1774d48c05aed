/*
 * Sends a JSON POST request whose body is encrypted first, and routes the reply to success or
 * error callbacks on a BaseViewModel while driving its loading dialog. PostRequestCoroutine only
 * assembles a BodyRequest and hands it to the global request interceptor. postRequestCoroutine
 * does the sending. When requested, the dialog is dismissed on each exit: failed encryption, a
 * reply, or a transport failure.
 */
package live.kotlin.code.base

import android.text.TextUtils
import app.config.SessionState
import com.apkfuns.logutils.LogUtils
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import errors.toXmAppException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostRequestCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?
) {
    /**
     * Builds the request and passes it to NetConfig.requestInterceptor if one is set; nothing here
     * sends or returns it.
     */
    suspend operator fun invoke(data: CoroutineScope) {
        val p = BodyRequest().apply {
            setPath(path)
            setMethod(Method.POST)
        }
        // The group is the scope's CoroutineExceptionHandler, or null when its context has none.
        p.setGroup(data.coroutineContext[CoroutineExceptionHandler])
        p.tag(tag)
        // Runs after path, method, group and tag are set, so the block can override any of them.
        block?.invoke(p)
        NetConfig.requestInterceptor?.interceptor(p)
    }
}

internal suspend fun BaseViewModel.postRequestCoroutine(
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    success: (Any?) -> Unit,
    onError: (XmAppException) -> Unit,
) {
    if (isShowDialog) {
        loadingChange.showDialog.postValue(loadingMessage)
    }
    val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    var requestBody: RequestBody = jsonBody.toRequestBody(JSON)
    try {
        val userInfo = SessionState.userInfo
        // The body is always replaced by its encrypted form; the request is not sent if encryption fails
        val encryptAuth = AuthEncryptUtils.encryptPayload(jsonBody.toByteArray())
        requestBody = encryptAuth.toRequestBody(JSON)
    } catch (e: Exception) {
        LogUtils.d("error_api postRequest onError " + e.message)
        // Encryption errors take the same route as network errors: onErrorDeal with the toast
        // flag, then the caller's onError.
        e.toXmAppException().apply {
            onErrorDeal(this, isShowErrorToast)
            onError(this)
        }
        if (isShowDialog) {
            loadingChange.dismissDialog.postValue(false)
        }
        return
    }
    runCatching {
        withContext(Dispatchers.IO) { Post<BaseEntity<Any?>>(path) { body = requestBody }.await() }
    }.onSuccess { responseBean: BaseEntity<Any?> ->
        if (isShowDialog) {
            loadingChange.dismissDialog.postValue(false)
        }
        try {
            // A null code does not equal "0", so it reaches the error branch, and onError then
            // gets an empty code.
            if (TextUtils.equals(responseBean.code, "0")) {
                success(responseBean.data)
            } else {
                when (responseBean.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        onTokenError(responseBean.msg)
                    }

                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        onIpLimitError()
                    }

                    else -> {
                        if (isShowErrorToast) {
                            ToastUtils.show(responseBean.msg)
                        }
                    }
                }
                // onError runs for every nonzero code after the handling above, so a token error
                // calls onTokenError and then onError.
                if (responseBean.code == XmError.SMS_Xm_ERROR.value) {
                    onError(XmAppException(XmError.SMS_Xm_ERROR, null))
                } else {
                    onError(XmAppException(responseBean.code ?: "", responseBean.msg, ""))
                }
            }
        } catch (e: Throwable) {
            LogUtils.d("error_api postRequest onError " + e.message)

            e.toXmAppException().apply {
                onErrorDeal(this, isShowErrorToast)
                onError(this)
            }
        }
    }.onFailure { e ->
        e.toXmAppException().apply {
            onErrorDeal(this, isShowErrorToast)
            onError(this)
        }

        LogUtils.d("error_api postRequest onError " + e.message)

        // Here the dialog closes after the error callbacks, unlike the reply path, where it closes
        // first.
        if (isShowDialog) {
            loadingChange.dismissDialog.postValue(false)
        }
    }
}
