/*
 * Posts a JSON body to the given path and puts the returned user letters into MessageViewModel.
 * The body is encrypted first, and the plain body is sent if encryption throws. When isShowDialog
 * is set, a loading dialog is shown before the request and dismissed on both success and failure.
 * A non-null userLetterTimestamp means the call loads a further page, so its items are appended;
 * otherwise the list is replaced. Every path ends with closeUserLetterState.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import cache.AppCache
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtil
import handler.ExceptionHandler
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun CoroutineScope.userLetterRequest(
    isShowDialog: Boolean,
    baseModel: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    messageViewModel: MessageViewModel,
) {
    if (isShowDialog) {
        baseModel.loadingChange.showDialog.postValue(loadingMessage)
    }

    // The plain body is built first so the request still goes out unencrypted if encryptAuth
    // throws.
    val contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
    var requestBody = RequestBody.create(contentType, jsonBody)
    // 加密发送
    try {
        val baseInfo: BaseInfo? = AppCache.baseInfo
        val send = AuthEncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
        requestBody = RequestBody.create(contentType, send)
    } catch (e: Exception) {
        e.stackTrace
    }

    // Network and parsing errors from postCoroutine go to onFailure; error codes in a parsed
    // response are handled in onSuccess instead.
    runCatching {
        postCoroutine<ArrayList<UserLetterInfo>>(path, block = userLetterBodyBlock(requestBody))
    }.onFailure {
        baseModel.onErrorDeal(ExceptionHandler.handleException(it), isShowErrorToast)
        messageViewModel.closeUserLetterState()
        LogUtils.d("error_api postRequest onError ${it.message}")
        if (isShowDialog) {
            baseModel.loadingChange.dismissDialog.postValue(false)
        }
    }.onSuccess {
        if (isShowDialog) {
            baseModel.loadingChange.dismissDialog.postValue(false)
        }
        try {
            // Only code "0" counts as success; a null code makes TextUtils.equals return false and
            // falls into the error branch.
            if (TextUtils.equals(it.code, "0")) {
                val userLetterList = it.data
                val dataList = ArrayList<UserLetterItemModel>()
                userLetterList?.forEach { element ->
                    dataList.add(UserLetterItemModel(element, messageViewModel))
                }
                // Appends the new items to the current list and reassigns it; if the current value
                // is null it stays null.
                if (messageViewModel.userLetterTimestamp != null) {
                    // 更新消息列表
                    val curList = messageViewModel.bindUserLetterData.value as ArrayList<UserLetterItemModel>?
                    curList?.addAll(dataList)
                    messageViewModel.bindUserLetterData.value = curList
                } else {
                    // 刷新消息列表
                    messageViewModel.bindUserLetterData.value = dataList
                }

                // The last item's sendTime becomes the cursor for the next page; an empty or null
                // list resets it to null, so the next call refreshes.
                messageViewModel.userLetterTimestamp = userLetterList?.lastOrNull()?.sendTime

                // A full page of 20 items means more may follow
                messageViewModel.userLetterCanLoadMore =
                    (userLetterList?.size ?: 0) == 20
                // While bindPrivateEdit is true the load-more switch is left as it is, though
                // userLetterCanLoadMore is still updated.
                if (messageViewModel.bindPrivateEdit.value != true) {
                    messageViewModel.bindUserLetterLoadMoreEnable.value =
                        messageViewModel.userLetterCanLoadMore
                }
                messageViewModel.closeUserLetterState()
            } else {
                // Token and IP-risk codes go to their BaseViewModel handlers; any other code shows
                // msg only if isShowErrorToast is set.
                if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                    baseModel.onTokenError(it.msg)
                } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    baseModel.onIpLimitError()
                } else {
                    if (isShowErrorToast) {
                        ToastUtil.show(it.msg)
                    }
                }
                if (it.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                } else {
                    XmAppException(it.code ?: "", it.msg, "")
                }
                messageViewModel.closeUserLetterState()
            }
        } catch (e: Throwable) {
            // Exceptions while applying the result are reported like request failures and still
            // close the letter state.
            LogUtils.d("error_api postRequest onError ${e.message}")
            baseModel.onErrorDeal(ExceptionHandler.handleException(e), isShowErrorToast)
            messageViewModel.closeUserLetterState()
        }
    }
}
