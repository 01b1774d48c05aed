/*
 * Fetches one page of private letters for a MessageViewModel and turns them into list item models
 * published through its LiveData. The JSON body is encrypted before posting. On response code "0"
 * the page is either put in front of the current list (when userLetterDetailTimestamp is already
 * set) or replaces it and scrolls to the end. The first item's sendTime becomes the next cursor,
 * and a full page of 20 allows more loading. Other codes go to token, IP-limit or toast handling,
 * and each path ends in closeLetterDetailState.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastHelper
import event.LastLetterEvent
import handler.ExceptionHandle
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun MessageViewModel.getUserLetterInfo(path: String, isShowDialog: Boolean = false, msg: String = "", requestBody: String, isShowErrorToast: Boolean = true) {
    viewModelScope.launch {
        if (isShowDialog) {
            loadingChange.showDialog.postValue(msg)
        }
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var newBody = RequestBody.create(mediaType, requestBody)
        // The request body is sent encrypted; on failure the plain JSON body is kept
        try {
            val bytes = requestBody.toByteArray(StandardCharsets.UTF_8)
            val encryptAuth = AuthEncryptUtils.encrypt(bytes)
            newBody = RequestBody.create(mediaType, encryptAuth)
        } catch (e: Exception) {
            e.stackTrace
        }

        // The outer runCatching catches failures of the request itself, and the inner one catches
        // exceptions thrown while handling a response; both report through onErrorDeal.
        runCatching {
            Post<BaseEntity<ArrayList<UserLetterInfo>>>(path) {
                body = newBody
            }.await()
        }.onSuccess { resp ->
            if (isShowDialog) {
                loadingChange.dismissDialog.postValue(false)
            }
            runCatching {
                if (TextUtils.equals(resp.code, "0")) {
                    val data = resp.data as ArrayList<UserLetterInfo>?
                    val models = data?.run {
                        arrayListOf<UserLetterItemModel>().apply {
                            for (item in this@run) {
                                // A selfFlag equal to 1 gives item type 0; any other value,
                                // including null, gives type 1.
                                val itemType = if (item.selfFlag?.toInt() != 1) 1 else 0
                                "itemType=$itemType selfFlag=${item.selfFlag}".loge()
                                this.add(UserLetterItemModel(item, this@getUserLetterInfo).apply {
                                    this.mItemType = itemType
                                })
                            }
                        }
                    } ?: arrayListOf()

                    // A non-null cursor means a page was already loaded, so this page holds older
                    // letters and goes in at index 0.
                    if (userLetterDetailTimestamp != null) { // 表示不是首次进入聊天页面
                        val oldModels = bindLetterDetailData.value
                        oldModels?.addAll(0, models)
                        // addAll changes the list in place without notifying anyone, so the list
                        // is assigned back to the LiveData to reach its observers; if the LiveData
                        // holds null, nothing is added.
                        bindLetterDetailData.value = oldModels
                    } else {
                        // On first entry, the last item (the one at the bottom after scrolling) is
                        // sent as LastLetterEvent; missing content becomes "" and a missing
                        // sendTime becomes 0.
                        if (models.size > 0) models.lastOrNull()?.info?.let {
                            sendEvent(LastLetterEvent(it.content ?: "", it.sendTime?.toLong() ?: 0))
                        }
                        bindLetterDetailData.value = models
                        bindRecyclerToLast.value = true
                    }
                    // An empty or null page sets the cursor back to null, so the next call is
                    // handled as a first entry again.
                    userLetterDetailTimestamp = data?.firstOrNull()?.sendTime

                    // For example, 20 items returned gives true, while 7 items or null data gives
                    // false.
                    letterDetailCanLoadMore = (data?.size ?: 0) == 20
                    // Pull-to-refresh is only updated while bindPrivateEdit is not true.
                    if (bindPrivateEdit.value != true) {
                        bindLetterDetailRefreshEnable.value = letterDetailCanLoadMore
                    }
                    "getUserLetterInfo models size=${models.size}".loge()
                    closeLetterDetailState()
                } else {
                    when (resp.code) {
                        // Both token error codes pass the server message to onTokenError.
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                            onTokenError(resp.msg)
                        }
                        XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                            onIpLimitError()
                        }
                        else -> {
                            if (isShowErrorToast) {
                                ToastHelper.showToast(resp.msg)
                            }
                        }
                    }
                    if (resp.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        XmAppException(resp.code ?: "", resp.msg, "")
                    }
                    closeLetterDetailState()
                }
            }.onFailure { e ->
                LogUtils.d("error_api postRequest onError ${e.message}")
                // The exception is first mapped through ExceptionHandle.handleException before
                // onErrorDeal decides whether to show it.
                onErrorDeal(ExceptionHandle.handleException(e), isShowErrorToast)
                closeLetterDetailState()
            }
        }.onFailure { e ->
            onErrorDeal(ExceptionHandle.handleException(e), isShowErrorToast)
            closeLetterDetailState()
            LogUtils.d("error_api postRequest onError ${e.message}")
            // The loading dialog is closed here too, because the dismissal on the success path
            // never ran.
            if (isShowDialog) {
                loadingChange.dismissDialog.postValue(false)
            }
        }
    }
}
