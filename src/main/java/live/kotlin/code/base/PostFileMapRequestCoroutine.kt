/*
 * Posts a parameter map and a file path to an endpoint, optionally with a loading dialog driven
 * through the model's loadingChange events. If the request throws, the error becomes an
 * XmAppException, goes to the model and onError, and the call ends. Otherwise the dialog is
 * dismissed and the response code chooses between success and error handling.
 */
package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.ToastHelper
import errors.toXmAppException
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

class PostFileMapRequestCoroutine(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val path: String,
    private val params: Map<String, String>,
    private val filePath: String,
    private val success: (Any?) -> Unit,
    private val isShowErrorToast: Boolean,
    private val onError: (XmAppException) -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            model.loadingChange.showDialog.postValue(loadingMessage)
        }
        // Both paths dismiss the dialog, so a shown dialog is always dismissed once.
        val response = try {
            scope.Post<BaseEntity<Any?>>(path, block = PostFileMapRequestBlock(params, filePath)).await()
        } catch (t: Throwable) {
            val xmAppException = t.toXmAppException()
            model.onErrorDeal(xmAppException, isShowErrorToast)
            onError(xmAppException)
            LogUtils.d("error_api postRequest onError ${t.message} $path")
            if (isShowDialog) {
                model.loadingChange.dismissDialog.postValue(false)
            }
            return
        }
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
        try {
            // Only the exact string "0" means success; a null code goes to the error branch.
            if (TextUtils.equals(response.code, "0")) {
                success(response.data)
            } else {
                // Token and IP-limit codes go to the model; any other code shows a toast only if
                // isShowErrorToast is set.
                when (response.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(response.msg)
                    }
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        model.onIpLimitError()
                    }
                    else -> {
                        if (isShowErrorToast) {
                            ToastHelper.show(response.msg)
                        }
                    }
                }
                // Every non-zero code also reaches onError. A null code is wrapped as an empty
                // string with the server message.
                when (response.code) {
                    XmError.SMS_Xm_ERROR.value -> {
                        onError(XmAppException(XmError.SMS_Xm_ERROR, null))
                    }
                    else -> {
                        onError(XmAppException(response.code ?: "", response.msg, ""))
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtils.d("error_api postRequest onError ${e.message} $path")
            val xmAppException = e.toXmAppException()
            model.onErrorDeal(xmAppException, isShowErrorToast)
            onError(xmAppException)
        }
    }
}
