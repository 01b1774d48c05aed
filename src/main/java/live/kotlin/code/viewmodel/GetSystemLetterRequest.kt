/*
 * Fetches one page of system notices from the server and merges them into MessageViewModel's bound
 * list, while BaseViewModel shows and hides the loading dialog. run builds the body, awaits
 * postMapRequest on an IO coroutine, then sends failures to onErrorDeal and successes through a
 * check on the response code. A null systemTimestamp replaces the list with the new items, and a
 * non-null one appends to it, so systemTimestamp works as a paging cursor. Each outcome calls
 * closeSystemState.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.NetDeferred
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.config.SessionState
import app.helpers.AppHelpers
import support.ExceptionMapper
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetSystemLetterRequest(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val viewModel: MessageViewModel,
) {
    suspend fun run() {
        if (isShowDialog) {
            model.loadingChange.showDialog.postValue(loadingMessage)
        }

        val mediaType = "application/json; charset=utf-8".toMediaType()
        // The plain JSON body is kept as a fallback, so the request still goes out unencrypted if
        // encryptAuth throws.
        var newBody = jsonBody.toRequestBody(mediaType)
        try {
            val baseInfo: BaseInfo? = SessionState.baseInfo
            newBody = AuthEncryptUtils.encryptAuth(jsonBody.toByteArray()).toRequestBody(mediaType)
        } catch (e: Exception) {
            e.stackTrace
        }

        val result = runCatching {
            coroutineScope {
                // Passing a SupervisorJob gives this async its own parent job, so a failure
                // reaches the caller only through await, where runCatching catches it.
                NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                    postMapRequest<ArrayList<NoticeBean>>(path, null) { request ->
                        request.body = newBody
                    }
                }).await()
            }
        }

        // This is a transport or conversion failure: no list data changes, and the dialog is
        // dismissed.
        result.exceptionOrNull()?.let {
            model.onErrorDeal(ExceptionMapper.toApiError(it), isShowErrorToast)
            viewModel.closeSystemState()
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
        }

        result.onSuccess { resp ->
            if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
            runCatching {
                // Only code "0" is treated as success; any other code, including null, takes the
                // error branch.
                if (TextUtils.equals(resp.code, "0")) {
                    val list = resp.data
                    val arrayList = ArrayList<CommonMsgItemModel>()
                    list?.forEach { arrayList.add(CommonMsgItemModel(it, viewModel)) }

                    // A cursor from an earlier page means this is a load-more request, so the
                    // items are appended; on the first load the list is replaced.
                    if (viewModel.systemTimestamp != null) {
                        val data = viewModel.bindSystemData.value
                        data?.addAll(arrayList)
                        viewModel.bindSystemData.value = data
                    } else {
                        viewModel.bindSystemData.value = arrayList
                    }
                    // The next cursor is the first item's sendTime; an empty page sets it to null,
                    // so the following load replaces the list.
                    viewModel.systemTimestamp = list?.firstOrNull()?.sendTime
                    // A full page of exactly 20 items means more may follow; for example, 12 items
                    // gives false and ends paging.
                    viewModel.systemCanLoadMore = (list?.size ?: 0) == 20
                    // While edit mode is on, the load-more switch is left alone, though
                    // systemCanLoadMore is still updated.
                    if (viewModel.bindSystemEdit.value != true) {
                        viewModel.bindSystemLoadMoreEnable.value = viewModel.systemCanLoadMore
                    }
                    viewModel.closeSystemState()
                } else {
                    when (resp.code) {
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> model.onTokenError(resp.msg)
                        XmError.ACCOUNT_RISK_INVALID_IP.key -> model.onIpLimitError()
                        else -> if (isShowErrorToast) ToastUtils.show(resp.msg)
                    }
                    if (resp.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        XmAppException(resp.code ?: "", resp.msg, "")
                    }
                    viewModel.closeSystemState()
                }
            }.onFailure {
                // This catches errors thrown while handling a successful response, such as in item
                // mapping or LiveData updates.
                AppHelpers.reportViewModelError("error_api postRequest onError ${it.message}", arrayOf(), it, model, isShowErrorToast)
                viewModel.closeSystemState()
            }
        }
    }
}
