/*
 * Edits the signed-in user's avatar or sex and reads the password status from the user service,
 * with a loading dialog around each request through loadingChange. An avatar comes from one of two
 * paths: upLoadImage uploads a local file, and getSystemAvatar picks an entry from a server avatar
 * list, fetching that list first if it is not cached. Both paths make the image path an https URL
 * and pass it to doUpdateUserInfoApi. That method sends an encrypted JSON body through postJson;
 * on code "0", postJson updates the cached user, sets bindNotifyPage and posts MessageEvent(1000).
 * Every request sends token errors, the IP-limit code and other server messages to their own
 * handlers.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util.ApiConfig
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.UploadUserIconBean
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.AppContextHolder
import errors.ExceptionConverter
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.AvatraInfo
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import livedata.ObservableValue
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import app.config.SessionState
import json.JsonUtils
import util.ListUtils
import java.io.File
import java.lang.ref.WeakReference

class UserInfoEditViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /**
     * Avatar list cache. It is written only when getSystemAvatarRequest gets code "0" and is null
     * until then, so the first getSystemAvatar call always fetches the list.
     */
    var mAvatars: List<AvatraInfo>? = null

    /**
     * 用户信息修改成功后通知页面刷新
     */
    val bindNotifyPage: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>(false) }

    /**
     * 密码状态查询结果
     */
    val bindPwdString: ObservableValue<String> by lazy { ObservableValue<String>("") }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
        }
    }

    /**
     * 更新用户信息
     */
            fun doUpdateUserInfoApi(headImageUrl: String, sex: Int, type: Int) {
                // A type of 1 sends only the avatar; any other type sends only sex as a string.
                // For example, type 2 with sex 1 posts {"sex":"1"}.
                var finalHeadImageUrl = headImageUrl
                // The user object is read now and handed to postJson, which writes the new avatar
                // onto this same object once the server accepts it.
                val baseInfo1 = UserManager.getInstance().user
                if (!StringUtils.isEmpty(headImageUrl)) {
                    finalHeadImageUrl = headImageUrl.replace("http:", "https:")
                }
                val postData = HashMap<String, String>()
                if (type == 1) {
                    postData["avatar"] = finalHeadImageUrl
                } else {
                    postData["sex"] = sex.toString()
                }
                val url = ApiConfig.getUserUrl() + "/center-client/sys/user/modify/user/info"
                // The dialog is shown and server messages are toasted. type, the URL, the user and
                // sex go along so the success branch knows which local field to update.
                postJson(
                    true,
                    AppContextHolder.get()?.getString(R.string.baseLoading) ?: "",
                    JsonUtils.getGson().toJson(postData),
                    url,
                    true,
                    type,
                    finalHeadImageUrl,
                    baseInfo1,
                    sex
                )
            }

    /**
     * 获取密码状态
     */
    fun getDeterminePwd() {

        // An empty map serializes to "{}", so the request body carries no fields before
        // encryption.
        val postData = HashMap<String, String>()
        val url = ApiConfig.getUserUrl() + "/center-client/sys/user/determine/pwd"
        val postDataJson = JsonUtils.getGson().toJson(postData)
        getDeterminePwdRequest(
            AppContextHolder.get()?.getString(R.string.baseLoading) ?: "",
            url,
            postDataJson
        )
    }

    /**
     * 获取系统头像
     */
    fun getSystemAvatar(pos: Int, isCloseLoading: Boolean = true) {
        // Cached path: with a usable index and a non-empty list, no network call is made. If pos
        // is not below the list size, for example pos 5 with 5 avatars, the method returns without
        // doing anything.
        if (pos >= 0 && !mAvatars.isNullOrEmpty()) {
            if ((mAvatars?.size ?: 0) > pos) {
                val base = mAvatars?.let { ListUtils.get(pos, it) as AvatraInfo? }
                val filePath = base?.filePath
                doUpdateUserInfoApi(
                    if (filePath != null && filePath.startsWith("http")) filePath else "https://$filePath",
                    0,
                    1
                )
            }
            return
        }
        // Reached when pos is negative or the cache is empty. With a negative pos, the request
        // only fills mAvatars and changes no avatar.
        val url = ApiConfig.getWebUrl() + "/config-client/config/getSystemAvatar"
        val postData = HashMap<String, String>()
        // isShowToast is false, so plain server error messages from the list request are not
        // toasted. Token and IP-limit codes are still handled.
        getSystemAvatarRequest(
            isCloseLoading,
            AppContextHolder.get()?.getString(R.string.baseLoading) ?: "",
            url,
            postData,
            false,
            pos
        )
    }

    /**
     * 上传图片
     */
    fun upLoadImage(path: String?, isUserFile: Boolean = true, needDel: Boolean = false) {
        // A null or empty path returns at once, with no dialog and no request.
        if (TextUtils.isEmpty(path)) return
        // isUserFile chooses the user-icon upload endpoint on the user service; otherwise the
        // generic upload endpoint on the web service is used.
        val url = if (isUserFile) {
            ApiConfig.getUserUrl() + "/center-client/center/upload/userIcon"
        } else {
            ApiConfig.getWebUrl() + "/config-client/upload/"
        }
        val postData = HashMap<String, String>()
        uploadFile(
            AppContextHolder.get()?.getString(R.string.pictureUploading) ?: "",
            url,
            postData,
            path ?: "",
            needDel
        )
    }

    /**
     * Does the network half of doUpdateUserInfoApi. It chooses which local field to change from
     * type and sex, and sends refresh signals only on code "0".
     */
    private fun postJson(
        isDialog: Boolean,
        message: String,
        json: String,
        url: String,
        isShowToast: Boolean,
        type: Int,
        userIcon: String?,
        baseInfo: User,
        sex: Int
    ) {
        viewModelScope.launch {
            if (isDialog) {
                loadingChange.showDialog.value = message
            }

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The plain JSON body is built first so that it is still the body sent if encryption
            // throws.
            var formBody: RequestBody = RequestBody.create(mediaType, json)
            // 请求体加密，失败时使用明文
            try {
                val bean2: BaseInfo? = SessionState.userInfo
                // The UTF-8 bytes of the JSON are encrypted and sent under the same JSON media
                // type.
                val vv = AuthEncryptUtils.encrypt(json.toByteArray(Charsets.UTF_8))
                formBody = RequestBody.create(mediaType, vv)
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
            // runCatching turns request and await exceptions into a Result, so exactly one of the
            // onSuccess and onFailure blocks below runs.
            val result = kotlin
                .runCatching {
                    return@runCatching Post<BaseEntity<Any>>(url) {
                        body = formBody
                    }.await()
                }
            // The dialog is dismissed before the response code is checked, so it closes on success
            // and on server error alike.
            result.onSuccess { data ->
                if (isDialog) {
                    loadingChange.dismissDialog.value = false
                }
                try {
                    if (TextUtils.equals(data.code, "0")) {
                        // The avatar is written only for type 1 with a non-empty URL, and onto the
                        // user object captured before the request.
                        if (type == 1 && !StringUtils.isEmpty(userIcon)) {
                            baseInfo.avatar = (userIcon)
                        }
                        // A negative sex never changes the stored user. Type 1 never touches sex.
                        if (sex >= 0 && type != 1) {
                            UserManager.getInstance().user.sex = sex
                        }
                        bindNotifyPage.value = true
                        // Other screens subscribed on the default EventBus learn about the change
                        // through event 1000. The page itself learns through bindNotifyPage.
                        EventBus.getDefault().post(MessageEvent(1000))

                        showToastTip(
                            true,
                            AppContextHolder.get()?.getString(R.string.modifySuccess) ?: ""
                        )
                    } else {
                        // Order of checks: the two token codes go to onTokenError, then the
                        // IP-limit code to onIpLimitError. Any other code is toasted only when
                        // isShowToast is true.
                        if (data.code == XmError.TOKEN_ERROR.key || data.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(data.msg)
                        } else if (data.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else {
                            if (isShowToast) {
                                ToastUtils.show(data.msg)
                            }
                        }
                        if (data.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(data.code ?: "", data.msg, "")
                        }
                    }
                } catch (e: Throwable) {
                    LogUtils.d("error_api postRequest onError " + e.message)
                    onErrorDeal(ExceptionConverter.convert(e), isShowToast)
                }
            }
            // Transport or parse failure: the error is handled first and the dialog is dismissed
            // after that, when one was shown.
            result.onFailure {
                onErrorDeal(ExceptionConverter.convert(it), isShowToast)
                LogUtils.d("error_api postRequest onError " + it.message)
                if (isDialog) {
                    loadingChange.dismissDialog.value = false
                }
            }
        }
    }


    /**
     * 确认密码
     */
    private fun getDeterminePwdRequest(
        message: String,
        url: String,
        json: String
    ) {
        // Unlike postJson, this request always shows the dialog and always toasts plain server
        // errors.
        viewModelScope.launch {
            loadingChange.showDialog.value = message

            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var formBody: RequestBody = RequestBody.create(mediaType, json)
            // 请求体加密，失败时使用明文
            try {
                val bean2: BaseInfo? = SessionState.userInfo
                val vv = AuthEncryptUtils.encrypt(json.toByteArray(Charsets.UTF_8))
                formBody = RequestBody.create(mediaType, vv)
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
            val result1 = kotlin
                .runCatching {
                    return@runCatching Post<BaseEntity<String>>(url) {
                        body = formBody
                    }.await()
                }
            result1.onSuccess { data1 ->
                loadingChange.dismissDialog.value = false
                try {
                    if (TextUtils.equals(data1.code, "0")) {
                        val it = data1.data
                        "getDeterminePwd=$it"
                        // Whoever observes bindPwdString gets the server's password-status string.
                        bindPwdString.value = it

                    } else {
                        if (data1.code == XmError.TOKEN_ERROR.key || data1.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(data1.msg)
                        } else if (data1.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else {
                            // The message is toasted whatever the caller asked, since this method
                            // takes no toast flag.
                            ToastUtils.show(data1.msg)
                        }
                        val err = if (data1.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null).errorLog
                        } else {
                            XmAppException(data1.code ?: "", data1.msg, "").errorLog
                        }
                        "getDeterminePwd=$err"
                    }
                } catch (e: Throwable) {
                    LogUtils.d("error_api postRequest onError " + e.message)
                    val data = ExceptionConverter.convert(e)
                    onErrorDeal(data, true)
                    "getDeterminePwd=${data.errorLog}"
                }
            }

            result1.onFailure {
                val data = ExceptionConverter.convert(it)
                onErrorDeal(data, true)
                "getDeterminePwd=${data.errorLog}"
                LogUtils.d("error_api postRequest onError " + it.message)
                loadingChange.dismissDialog.value = false
            }
        }
    }

    /**
     * 请求系统头像列表
     */
    private fun getSystemAvatarRequest(
        isDialog: Boolean,
        message: String,
        url: String,
        postData: HashMap<String, String>,
        isShowToast: Boolean,
        pos: Int
    ) {
        // Fetches the avatar list by GET and, if pos points into it, applies that avatar at once.
        viewModelScope.launch {
            if (isDialog) {
                loadingChange.showDialog.value = message
            }
            val result = kotlin
                .runCatching {
                    return@runCatching Get<BaseEntity<List<AvatraInfo>>>(url) {
                        // Each map entry becomes a query parameter. getSystemAvatar passes an
                        // empty map, so none are added.
                        postData.keys.forEach { key -> param(key, postData[key]) }
                    }.await()
                }
            result.onSuccess { data ->
                loadingChange.dismissDialog.value = false
                try {
                    if (TextUtils.equals(data.code, "0")) {
                        // The fetched list replaces any earlier cache, so later getSystemAvatar
                        // calls with a valid pos skip the network.
                        mAvatars = data.data
                        if (pos >= 0 && (mAvatars?.size ?: 0) > pos) {
                            val base = mAvatars?.let { ListUtils.get(pos, it) as AvatraInfo? }
                            var filePath = base?.filePath
                            if (!(filePath != null && filePath.startsWith("http"))) {
                                filePath = "https://$filePath"
                            }
                            // Chains into the avatar update, which shows its own loading dialog
                            // after this one was dismissed.
                            doUpdateUserInfoApi(filePath ?: "", 0, 1)
                        }
                    } else {
                        if (data.code == XmError.TOKEN_ERROR.key || data.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(data.msg)
                        } else if (data.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else {
                            if (isShowToast) {
                                ToastUtils.show(data.msg)
                            }
                        }
                        if (data.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(data.code ?: "", data.msg, "")
                        }
                    }
                } catch (e: Throwable) {
                    // Handling errors are toasted and passed to onErrorDeal only through the
                    // isShowToast flag, which getSystemAvatar sets to false.
                    val data = ExceptionConverter.convert(e)
                    //本地失败
                    if (isShowToast) {
                        ToastUtils.show(data.message)
                    }
                    onErrorDeal(data, isShowToast)
                    LogUtils.d("error_api getRequest " + e.message)
                }
            }
            result.onFailure {
                loadingChange.dismissDialog.value = false
                LogUtils.d("error_api getRequest " + it.message + " ")
                val data = ExceptionConverter.convert(it)
                if (isShowToast) {
                    ToastUtils.show(it.message)
                }
                onErrorDeal(data, isShowToast)
            }
        }
    }

    /**
     * Uploads one local file and, on code "0", sends the returned server path on as the new
     * avatar.
     */
    private fun uploadFile(
        message: String,
        url: String,
        postData: HashMap<String, String>,
        filePath: String,
        needDel: Boolean
    ) {
        viewModelScope.launch {
            loadingChange.showDialog.value = message
            val result = kotlin
                .runCatching {
                    return@runCatching Post<BaseEntity<UploadUserIconBean>>(url) {
                        postData.keys.forEach { key -> param(key, postData[key]) }
                        // The local file is attached under the key "file" next to any entries from
                        // postData.
                        param("file", File(filePath))
                    }.await()
                }

            result.onSuccess { data ->
                loadingChange.dismissDialog.value = false
                try {
                    if (TextUtils.equals(data.code, "0")) {
                        val bean = data.data
                        val iconPath = bean?.filePath
                        val userIcon = if (iconPath != null && iconPath.startsWith("http")) {
                            iconPath
                        } else {
                            "https://$iconPath"
                        }
                        // doUpdateUserInfoApi only launches a coroutine, so the local file below
                        // may be deleted before the profile update finishes. The upload itself has
                        // already completed.
                        doUpdateUserInfoApi(userIcon, 0, 1)
                        // The local file is deleted only when the caller asked for it and the
                        // upload returned code "0".
                        if (needDel) {
                            File(filePath).delete()
                        }
                    } else {
                        if (data.code == XmError.TOKEN_ERROR.key || data.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(data.msg)
                        } else if (data.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else {
                            ToastUtils.show(data.msg)
                        }
                        if (data.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(data.code ?: "", data.msg, "")
                        }
                        // After any server-specific message, a general upload-failure toast is
                        // also shown.
                        ToastUtils.show(AppContextHolder.get()?.getString(R.string.upload_image_error) ?: "")
                    }
                } catch (e: Throwable) {
                    LogUtils.d("error_api postRequest onError " + e.message + " " + url)
                    val data = ExceptionConverter.convert(e)
                    //本地失败
                    onErrorDeal(data, true)
                    ToastUtils.show(AppContextHolder.get()?.getString(R.string.upload_image_error) ?: "")
                }
            }

            // A failed upload always shows the error through onErrorDeal plus the general
            // upload-failure toast, then closes the dialog.
            result.onFailure {
                val data = ExceptionConverter.convert(it)
                onErrorDeal(data, true)
                ToastUtils.show(AppContextHolder.get()?.getString(R.string.upload_image_error) ?: "")
                LogUtils.d("error_api postRequest onError " + it.message + " " + url)
                loadingChange.dismissDialog.value = false
            }
        }
    }
}
