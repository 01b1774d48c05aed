/*
 * Sends a multipart form POST built from a string map, waits for a BaseEntity reply and routes the
 * result to the callbacks and the view model. When isShowDialog is set, a loading dialog is posted
 * before the request and dismissed on both the success and the failure path. Code "0" passes the
 * data to success. Any other code first goes through token, IP-limit or toast handling and then
 * reaches onError. Thrown errors become XmAppException and go to onErrorDeal and onError.
 */
package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.showToast
import errors.toXmAppException
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MultipartBody

suspend fun CoroutineScope.postFormMapRequest(
    isShowDialog: Boolean,     //是否显示对话框
    model: BaseViewModel,  // 请求的viewmodel
    loadingMessage: String,   // 对话框内容
    path: String,      // 接口地址
    params: MutableMap<String, String>,   // 请求数据参数
    success: (Any?) -> Unit,
    isShowErrorToast: Boolean,
    onError: (XmAppException) -> Unit,
) {
    if (isShowDialog) model.loadingChange.showDialog.postValue(loadingMessage)

    runCatching {
        return@runCatching Post<BaseEntity>(path, null) {
            // Each map entry becomes one form-data part. With an empty map, OkHttp's build()
            // throws because a multipart body needs at least one part, and the outer onFailure
            // handles that.
            val newBody = MultipartBody.Builder()
            newBody.setType(MultipartBody.FORM)
            //传多个参数
            params.forEach { (key, value) ->
                newBody.addFormDataPart(key, value)
            }
            body = newBody.build()
        }.await()
    }.onSuccess { entity ->
        if (isShowDialog)
            // The dialog is dismissed before any callback runs, so success and onError run with it
            // already closed.
            model.loadingChange.dismissDialog.postValue(false)
        // An exception thrown by success or by the handlers is caught here and also ends in
        // onErrorDeal and onError, so onError can follow a success call that threw.
        runCatching {
            // TextUtils.equals is null-safe, so a null code takes the error branch.
            if (TextUtils.equals(entity.code, "0")) {
                success.invoke(entity.data)
            } else {
                when (entity.code) {
                    XmError.TOKEN_ERROR.key -> {
                        model.onTokenError(entity.msg)
                    }

                    XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(entity.msg)
                    }

                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        // IP 限制
                        model.onIpLimitError()
                    }

                    else -> {
                        if (isShowErrorToast) {
                            entity.msg.showToast()
                        }
                    }
                }
                // This runs after the when, so token and IP errors still reach onError. A null
                // code becomes an empty string.
                if (entity.code == XmError.SMS_Xm_ERROR.value) {
                    onError.invoke(XmAppException(XmError.SMS_Xm_ERROR, null))
                } else {
                    onError.invoke(XmAppException(entity.code.orEmpty(), entity.msg, ""))
                }
            }
        }.onFailure {
            LogUtils.d("error_api postRequest onError ${it.message}")
            val exception = it.toXmAppException()
            model.onErrorDeal(exception, isShowErrorToast)
            onError.invoke(exception)
        }

    }.onFailure {
        val exception = it.toXmAppException()
        model.onErrorDeal(exception, isShowErrorToast)
        onError.invoke(exception)

        LogUtils.d("error_api postRequest onError ${it.message}")

        // Here the dismissal comes after the error callbacks, so the dialog stays up while they
        // run.
        if (isShowDialog)
            model.loadingChange.dismissDialog.postValue(false)
    }
}
