/*
 * Loads one page of notices for MessageViewModel by POSTing the JSON body, encrypted by
 * AuthEncryptUtils when that succeeds, on the IO dispatcher, and converting the reply to
 * BaseEntity<ArrayList<NoticeBean>>. A reply with code "0" becomes CommonMsgItemModel items in
 * bindNoticeData. noticeTimestamp decides whether the page replaces the list or is appended to it,
 * and is then reset from the page for the next call. Other codes are sent to the token, IP-limit
 * or toast handling. The loading dialog posted at the start is dismissed on every path when
 * isShowDialog is set.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.config.SessionState
import errors.ErrorMapper
import app.helpers.AppHelpers
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * isShowDialog gates both the loading message and each later dismiss, and isShowErrorToast gates
 * the toasts for server errors and for transport or conversion errors.
 */
internal class MessageViewModelGetNoticeRequest(
    private val isShowDialog: Boolean,
    private val viewModel: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val messageViewModel: MessageViewModel,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            viewModel.loadingChange.showDialog.postValue(loadingMessage)
        }
        val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Starts from the plain JSON body so that an encryption failure below still leaves a body
        // to send.
        var body = jsonBody.toRequestBody(jsonMediaType)
        try {
            val userInfo: BaseInfo? = SessionState.baseInfo
            val bytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
            // The UTF-8 bytes are encrypted, and the result replaces the body under the same JSON
            // media type.
            val encryptPayload = AuthEncryptUtils.encryptAuth(bytes)
            body = encryptPayload.toRequestBody(jsonMediaType)
        } catch (e: Exception) {
            // Encryption failure keeps the plain JSON body
            e.stackTrace
        }
        // runCatching also catches CancellationException, which is why the onFailure branch below
        // checks for it and rethrows it.
        val result = runCatching {
            val block: (BodyRequest) -> Unit = { it.body = body }
            // Because the SupervisorJob is passed in the context, it becomes the parent of this
            // async, so a failure reaches only await and is not passed to the scope's job.
            val deferred = scope.async(Dispatchers.IO + SupervisorJob()) {
                ensureActive()
                val request = BodyRequest()
                request.setPath(path)
                request.method = Method.POST
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.tag(null)
                // Sets the encrypted or plain body before the global interceptor sees the request.
                block(request)
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<BaseEntity<ArrayList<NoticeBean>>>())
                // execute blocks, which is why the block runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                try {
                    response.request.converter().onConvert<Any>(
                        typeOf<BaseEntity<ArrayList<NoticeBean>>>().javaType,
                        response
                    ) as BaseEntity<ArrayList<NoticeBean>>
                } catch (e: Throwable) {
                    // Cancellation and NetException pass through unchanged, and any other
                    // conversion error is wrapped with the response in ConvertException.
                    if (e is CancellationException) {
                        throw e
                    } else if (e is NetException) {
                        throw e
                    } else {
                        throw ConvertException(response, cause = e)
                    }
                }
            }
            NetDeferred(deferred).await()
        }
        result.onSuccess { entity ->
            if (isShowDialog) {
                viewModel.loadingChange.dismissDialog.postValue(false)
            }
            // Any exception while building items or updating state goes to logRequestError and is
            // not thrown on.
            runCatching {
                // TextUtils.equals treats a null code as not equal to "0", so a null code takes
                // the error branch.
                if (TextUtils.equals(entity.code, "0")) {
                    val data = entity.data
                    val list = ArrayList<CommonMsgItemModel>()
                    if (data != null) {
                        for (bean in data) {
                            list.add(CommonMsgItemModel(bean, messageViewModel))
                        }
                    }
                    val oldList = messageViewModel.bindNoticeData.value
                    // On the first page noticeTimestamp is null, so the list is replaced; on later
                    // pages the items are appended to the existing list.
                    if (messageViewModel.noticeTimestamp != null && oldList != null) {
                        oldList.addAll(list)
                        // Reassigns the mutated list so the appended items are published through
                        // bindNoticeData.
                        messageViewModel.bindNoticeData.value = oldList
                    } else {
                        messageViewModel.bindNoticeData.value = list
                    }
                    // The next page continues from the last notice's send time
                    messageViewModel.noticeTimestamp = data?.lastOrNull()?.sendTime
                    // Only a full page of 20 can be followed by more
                    messageViewModel.bindNoticeLoadMoreEnable.value = (data?.size ?: 0) == 20
                    messageViewModel.closeState()
                } else {
                    val code = entity.code
                    // Token and IP-limit errors go to their handlers and never show the toast.
                    if (code == XmError.TOKEN_ERROR.key || code == XmError.TOKEN_ERROR1.key) {
                        viewModel.onTokenError(entity.msg)
                    } else if (code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        viewModel.onIpLimitError()
                    } else if (isShowErrorToast) {
                        ToastUtils.showToast(entity.msg)
                    }
                    val error = XmError.SMS_Xm_ERROR
                    if (entity.code == error.value) {
                        XmAppException(error, null)
                    } else {
                        XmAppException(entity.code ?: "", entity.msg, "")
                    }
                    messageViewModel.closeState()
                }
            }.onFailure { e ->
                AppHelpers.logRequestError("error_api postRequest onError " + e.message, arrayOf(), e, viewModel, isShowErrorToast)
                messageViewModel.closeState()
            }
        }
        // Reached on transport failure, conversion failure or cancellation.
        result.onFailure { e ->
            if (e is CancellationException) {
                if (isShowDialog) {
                    viewModel.loadingChange.dismissDialog.postValue(false)
                }
                // On cancellation closeState is not called, and the dialog is dismissed first so
                // it does not stay on screen.
                throw e
            }
            // ErrorMapper turns the exception into the form onErrorDeal takes, and onErrorDeal
            // toasts only when isShowErrorToast is set.
            viewModel.onErrorDeal(ErrorMapper.handleException(e), isShowErrorToast)
            messageViewModel.closeState()
            LogUtils.d("error_api postRequest onError " + e.message)
            if (isShowDialog) {
                viewModel.loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
