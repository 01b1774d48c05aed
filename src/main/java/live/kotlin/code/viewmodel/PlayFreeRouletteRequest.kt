/*
 * Sends one free roulette spin for BigSpinViewModel and applies the reply to its free-spin state.
 * The JSON body is encrypted when possible and held in an ObjectRef that the request block reads;
 * the POST then runs on the IO dispatcher and is awaited. A reply with code "0" lowers the
 * displayed free count and stores the prize. Any other code, or an exception while sending or
 * while handling the reply, goes to token, IP-limit, toast and dealPlayRouleError handling, with
 * isPlaySpin cleared. The loading dialog is shown first when isShowDialog is true and dismissed on
 * both outcomes.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import app.config.SessionState
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import errors.toXmAppException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Inline and reified so T is available at runtime for the reply type. Builds a POST to [url]
 * with [tag], runs [block] (it can override the body), then the global request interceptor, and
 * converts the reply to [BaseEntity]; conversion failures are wrapped in ConvertException.
 */
suspend inline fun <reified T> CoroutineScope.playFreeRouletteRequest(
    url: String,
    tag: Any?,
    noinline block: ((BodyRequest) -> Unit)? = null
): BaseEntity<T> {
    return Post<BaseEntity<T>>(url, tag, block).await()
}

/**
 * Posts the encrypted JSON body to [url] to play a free roulette spin and updates
 * the free spin count and win prize, or reports the error.
 */
suspend fun BigSpinViewModel.playFreeRouletteRequest(
    scope: CoroutineScope,
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonObject: String,
    url: String,
    isShowToast: Boolean
) {
    if (isShowDialog) {
        loadingChange.showDialog.postValue(loadingMessage)
    }
    val contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
    // Starts as the plain JSON body; if encryptAuth throws, this unencrypted body is the one sent.
    var contentRequestBody = jsonObject.toRequestBody(contentType)
    try {
        val userInfo = SessionState.userInfo
        val encryptStr = AuthEncryptUtils.encryptAuth(jsonObject.toByteArray())
        contentRequestBody = encryptStr.toRequestBody(contentType)
    } catch (e: Exception) {
        e.stackTrace
    }

    val contentRequestBodyF = Ref.ObjectRef<RequestBody>()
    contentRequestBodyF.element = contentRequestBody
    runCatching {
        // The SupervisorJob becomes the parent of this async, so a failed request does not cancel
        // scope; the exception surfaces through await and lands in runCatching.
        val deferred = scope.async(Dispatchers.IO + SupervisorJob()) {
            postCoroutine<BigSpinWinPrizeEntity>(url, null) {
                this.body = contentRequestBodyF.element
            }
        }
        NetDeferred(deferred).await()
    }.onSuccess { entity ->
        if (isShowDialog) {
            loadingChange.dismissDialog.postValue(false)
        }
        runCatching {
            if (TextUtils.equals(entity.code, "0")) {
                val bigSpinWinPrizeEntity = entity.data
                // Example: a current freeCount of 3 shows 2 via updateFreeGoTxt, then freeCount is
                // replaced by the server's count, or by 0 when data is null.
                val freeNumCur = this.bindCurFreeSpin.value?.freeCount ?: 0
                if (freeNumCur > 0) updateFreeGoTxt(freeNumCur - 1)
                this.bindCurFreeSpin.value?.freeCount = bigSpinWinPrizeEntity?.freeCount ?: 0
                this.bindFreeWinPrize.value = bigSpinWinPrizeEntity
            } else {
                if (entity.code == XmError.TOKEN_ERROR.key || entity.code == XmError.TOKEN_ERROR1.key) {
                    onTokenError(entity.msg)
                } else if (entity.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    this.onIpLimitError()
                } else if (isShowToast) {
                    ToastUtils.show(entity.msg)
                }

                // A code equal to SMS_Xm_ERROR.value gets the enum-based exception; any other code
                // keeps its own code and message, with an empty code when it is null.
                var tUserServiceException: XmAppException? = null
                if (entity.code  != XmError.SMS_Xm_ERROR.value) {
                    tUserServiceException = XmAppException(entity.code ?: "", entity.msg, "")
                } else {
                    tUserServiceException = XmAppException(XmError.SMS_Xm_ERROR, null)
                }
                isPlaySpin = false
                dealPlayRouleError(tUserServiceException, true)
            }
        }.onFailure { e ->
            LogUtils.d("error_api postRequest onError ${e.message}")
            // Reached when handling a successful reply throws; the dialog has already been
            // dismissed here, unlike on the outer failure path.
            val tUserServiceException = e.toXmAppException()
            this.onErrorDeal(tUserServiceException, isShowToast)
            isPlaySpin = false
            dealPlayRouleError(tUserServiceException, true)
        }
    }.onFailure { e ->
        val tUserServiceException = e.toXmAppException()
        this.onErrorDeal(tUserServiceException, isShowToast)
        isPlaySpin = false
        dealPlayRouleError(tUserServiceException, true)
        LogUtils.d("error_api postRequest onError ${e.message}")
        if (isShowDialog) {
            loadingChange.dismissDialog.postValue(false)
        }
    }
}
