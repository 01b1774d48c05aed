/*
 * Posts message content to the server and, on success, appends it locally as the newest entry of a
 * conversation held by MessageViewModel. The JSON body is encrypted when possible and posted on
 * the IO dispatcher. The returned code then decides the path. Code "0" adds a UserLetterInfo item
 * to the detail list and passes a LetterSentEvent to c_2.a. Other codes go to token, IP-limit or
 * toast handling on the BaseViewModel. When isShowDialog is set, the loading dialog is shown
 * before the request and dismissed in both the success and failure branches.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.channel.c_2
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import event.LetterSentEvent
import app.helpers.AppHelpers
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.config.SessionState
import utils.StringFormatUtils

class SendLetterApiRequest(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val viewModel: MessageViewModel,
    private val content: String
) {
    suspend fun run(coroutineScope: CoroutineScope) {

        if (isShowDialog) {
            model.loadingChange.showDialog.i(loadingMessage)
        }

        // The plain JSON body is built first, so it stays in use if encryption throws.
        var requestBody: RequestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
        try {
            // 读取 SessionState 中的基础信息
            val baseInfo = SessionState.baseInfo

            // 1. 将 JSON 字符串转换为 ByteArray
            val requestDataBytes = jsonBody.toByteArray(Charsets.UTF_8)

            // 2. 调用 AuthEncryptUtils 的加密方法
            val encryptedRequestBase64 = AuthEncryptUtils.encryptPayload(requestDataBytes)

            // 3. 创建新的加密后的 RequestBody
            val encryptedRequestBody = encryptedRequestBase64.toRequestBody("application/json; charset=utf-8".toMediaType())
            requestBody = encryptedRequestBody

        } catch (e: Exception) {
            e.stackTrace
            // 加密失败时，回退到未加密的 JSON Body
        }

        // 捕获异常并以 Result 封装
        runCatching {
            // The call runs under its own SupervisorJob rather than as a child of coroutineScope's
            // job. Its failure therefore reaches only await, where runCatching turns it into the
            // outer onFailure branch.
            coroutineScope.async(Dispatchers.IO + SupervisorJob()) { postRequest(path, null) { it.body = requestBody } }.await()
        }.onSuccess { model1 ->
            if (isShowDialog) {
                model.loadingChange.dismissDialog.i(false)
            }
            runCatching {
                if (!TextUtils.equals(model1.code, "0")) {
                    val code = model1.code
                    // Both token error keys go to onTokenError with the server message. The error
                    // toast is shown only for codes that are neither token nor IP-limit errors,
                    // and only when isShowErrorToast is set.
                    if (code == XmError.TOKEN_ERROR.key || code == XmError.TOKEN_ERROR1.key) {
                        model.onTokenError(model1.msg)
                    } else if (code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        model.onIpLimitError()
                    } else if (isShowErrorToast) {
                        ToastUtils.show(model1.msg)
                    }
                    if (model1.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        XmAppException(model1.code ?: "", model1.msg, "")
                    }
                } else {
                    val data = model1.data
                    viewModel.bindMsgContent.k("")
                    val userInfo: User = UserManager.getUser()
                    // The new entry is built locally from the current user and the sent text and
                    // stamped with the local clock. It does not use the response data.
                    val userLetterInfo = UserLetterInfo(userInfo.getAvatar(), content, userInfo.getNickname(), System.currentTimeMillis(), userInfo.getUid(), 1)

                    var arrayList: ArrayList<UserLetterItemModel?>? = viewModel.bindLetterDetailData.d()
                    // If the detail list has not been set yet, a new list is started so the first
                    // sent letter is still added.
                    if (arrayList == null) arrayList = ArrayList()

                    val mItemType = UserLetterItemModel(userLetterInfo, viewModel)
                    mItemType.mItemType = 0
                    arrayList.add(mItemType)
                    viewModel.bindLetterDetailData.k(arrayList)

                    viewModel.bindRecyclerToLast.k(true)
                    // A null content or send time falls back to an empty string or 0 before the
                    // event is built.
                    val content = userLetterInfo.content ?: ""
                    val sendTime = userLetterInfo.sendTime ?: 0L
                    c_2.a(LetterSentEvent(content, sendTime))
                    "UserLetterInfo=" + JsonUtils.gson.toJson(data)
                }
            }.onFailure { e ->
                AppHelpers.handleRequestError("error_api postRequest onError " + e.message, arrayOfNulls<Any?>(0), e, model, isShowErrorToast)
            }
        }.onFailure { e ->
            LogUtils.d("error_api postRequest onError " + StringFormatUtils.formatRequestError(e, model, isShowErrorToast))
            // Failures of the request itself are only logged here and the dialog closed. Failures
            // while handling a successful response go to AppHelpers.handleRequestError instead.
            if (isShowDialog) {
                model.loadingChange.dismissDialog.i(false)
            }
        }
    }
}
