/*
 * Sends a JSON request body to `path` and turns the reply into the followed-users list that the
 * follow/fans screen observes. The body is encrypted with AuthEncryptUtils when possible. When
 * `isShowDialog` is set, a loading dialog is shown through `baseViewModel.loadingChange` and
 * dismissed once a result or failure arrives. On code "0", each Follow becomes a
 * CommonUserItemModel, and `followPage` decides whether the list is replaced or extended. Every
 * outcome path ends in `closeState()`.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.data.entity.Follow
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.config.SessionState
import errors.RequestErrorHandler
import exception.ExceptionHandle
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

internal suspend fun FollowFansViewModel.requestMyFollow(
    baseViewModel: BaseViewModel,
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,

    ) {
    if (isShowDialog) baseViewModel.loadingChange.showDialog.postValue(loadingMessage)
    val type = "application/json; charset=utf-8".toMediaTypeOrNull()
    var build: RequestBody = RequestBody.create(type, jsonBody)
    // The plain JSON body is only kept when encrypting it fails
    try {
        val baseInfo = SessionState.baseInfo
        val bytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
        val encrypted = AuthEncryptUtils.encryptAuth(bytes)
        build = RequestBody.create(type, encrypted)
    } catch (e: java.lang.Exception) {
        e.stackTrace
    }
    // `runCatching` turns any exception thrown while posting or awaiting into a failed Result, so
    // the `onFailure` branch handles it instead of it leaving this suspend function.
    val response = runCatching {
        coroutineScope {
            Post<BaseEntity<ArrayList<Follow>>>(path) { body = build }.await()
        }
    }
    response.fold(
        onSuccess = {
            if (isShowDialog) baseViewModel.loadingChange.dismissDialog.postValue(false)
            try {
                // `TextUtils.equals` tolerates a null code, which then goes to the error branch.
                if (TextUtils.equals(it.code, "0")) {
                    var list: ArrayList<Follow>? = it.data as ArrayList<Follow>?
                    val listy: ArrayList<CommonUserItemModel> = ArrayList()
                    // A null `data` leaves `listy` empty, so on page 0 the shown list is cleared.
                    list?.forEach {
                        listy.add(CommonUserItemModel(it, this))
                    }
                    val bindMyFollowPost = bindMyFollowData.value
                    // Page 0 replaces the whole list. Later pages append to the current list
                    // instance and post it again, so a page-1 reply of 5 items on a 20-item list
                    // yields 25.
                    if (followPage == 0) {
                        bindMyFollowData.postValue(listy)
                    } else {
                        bindMyFollowPost?.addAll(listy)
                        bindMyFollowData.postValue(bindMyFollowPost)
                    }
                    // Paging assumes pages of 20. A full page of 20 enables load-more, while 13
                    // items or a null list disables it.
                    bindFollowLoadMoreEnable.postValue((list?.size ?: 0) == 20)
                    closeState()
                } else {
                    // Either token-error key and the invalid-IP key go to the matching
                    // `baseViewModel` handlers without a toast. Any other code shows `msg` only
                    // when `isShowErrorToast` is true.
                    when (it.code) {

                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                            baseViewModel.onTokenError(it.msg)
                        }
                        XmError.ACCOUNT_RISK_INVALID_IP.key -> baseViewModel.onIpLimitError()
                        else -> {
                            if (isShowErrorToast) ToastUtils.show(it.msg)

                        }
                    }
                    if (it.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        XmAppException(it.code.orEmpty(), it.msg, "")
                    }
                    closeState()
                }
            } catch (e: Throwable) {
                // A Throwable raised while handling the reply, such as from the cast or a handler,
                // is passed here with the shared log prefix, and the state is still closed
                // afterwards.
                RequestErrorHandler.onRequestError(
                    "error_api postRequest onError ${e.message}",
                    arrayOf<Any>(),
                    e,
                    baseViewModel,
                    isShowErrorToast
                )
                closeState()
            }
        }, onFailure = {
            baseViewModel.onErrorDeal(ExceptionHandle.handleException(it), isShowErrorToast)
            closeState()
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) baseViewModel.loadingChange.dismissDialog.postValue(false)
        })
}
