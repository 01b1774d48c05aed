/*
 * Sends a POST that removes one followed user, then updates the follow list on success. The JSON
 * body is encrypted when possible and awaited through runCatching, so a network failure never
 * escapes the function. A reply with code "0" removes the entry at position from bindMyFollowData
 * and calls closeState. Other codes go to the token, IP-limit or toast handling in the model.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import config.BaseInfoHolder
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import netutils.ErrorConverter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.StandardCharsets

suspend fun CoroutineScope.removeFollowRequest(
    model: BaseViewModel,
    viewModel: FollowFansViewModel,
    showDialog: Boolean,
    msg: String,
    jsonStr: String,
    url: String,
    showErrorToast: Boolean,
    position: Int
) {
    // The loading dialog is shown only when showDialog is set, and every later path dismisses it
    // under the same flag.
    if (showDialog) {
        model.loadingChange.showDialog.postValue(msg)
    }

    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    var requestBody = jsonStr.toRequestBody(mediaType)
    // The plain JSON body is kept when encrypting the payload fails
    try {
        val baseInfo: BaseInfo? = BaseInfoHolder.baseInfo
        requestBody = AuthEncryptUtils.encryptPayload(jsonStr.toByteArray(StandardCharsets.UTF_8))
            .toRequestBody(mediaType)
    } catch (e: Exception) {
        e.stackTrace
    }

    // A failed or unparsable request becomes a failed Result and is handled in the else branch,
    // not thrown to the caller.
    val result = runCatching {
        Post<BaseEntity<Any>>(url) {
            body = requestBody
        }.await()
    }

    if (result.isSuccess) {
        val data = result.getOrNull()!!
        if (showDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
        try {
            // The code is compared as a string, and TextUtils.equals treats a null code as not
            // equal to "0", so a null code counts as failure.
            if (TextUtils.equals(data.code, "0")) {
                data.data

                // The cast to ArrayList allows removeAt; a position outside the list throws, and
                // the catch below reports that through onErrorDeal.
                val list = viewModel.bindMyFollowData.value as ArrayList<CommonUserItemModel>?
                list?.removeAt(position)
                viewModel.bindMyFollowData.value = list
                viewModel.closeState()

            } else {
                // Token errors are checked before the IP-risk code, and the message is toasted
                // only for other codes and only when showErrorToast is true.
                if (data.code == XmError.TOKEN_ERROR.key || data.code == XmError.TOKEN_ERROR1.key) {
                    model.onTokenError(data.msg)
                } else if (data.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    model.onIpLimitError()
                } else if (showErrorToast) {
                    ToastUtils.show(data.msg)
                }
                val smsError = XmError.SMS_Xm_ERROR
                val appException = if (data.code == smsError.value) {
                    XmAppException(smsError, null)
                } else {
                    XmAppException(data.code ?: "", data.msg, "")
                }
            }
        } catch (rx: Throwable) {
            LogUtils.d("error_api " + "postRequest onError " + rx.message)
            val mException = ErrorConverter.toXmAppException(rx)
            model.onErrorDeal(mException, showErrorToast)
        }

    } else {
        // On the failure path the error is reported before the dialog is dismissed.
        val error = result.exceptionOrNull()!!
        val mException = ErrorConverter.toXmAppException(error)
        model.onErrorDeal(mException, showErrorToast)
        LogUtils.d("error_api " + "postRequest onError " + error.message)
        if (showDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
    }
}
