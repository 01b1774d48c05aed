/*
 * Drives a demo list screen and one test request. initData fills bindData with 20 alternating rows
 * whose itemViewType picks a layout from bindItemType, so both must agree on types 0 and 1.
 * postTest serializes the common request parameters plus a user id to JSON and hands them to
 * postRequest. postRequest runs on viewModelScope and shows and dismisses the loading dialog
 * through the given model's loadingChange. It also encrypts the body and routes server error codes
 * to the model's token, IP-limit or generic error handlers.
 */
package live.kotlin.code.viewmodel

import ui.recycler.ItemLayout
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.util.ApiConfig
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.lbz.mmzb.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.manager.UserManager
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.AppContextHolder
import errors.ErrorMapper
import app.http.RequestHelper
import json.JsonUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.viewmodel.uimodel.TestItemModel1
import livedata.ObservableValue
import app.config.SessionState
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.charset.StandardCharsets

class TestViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /**
     * Observed by the list; initData replaces the whole list by assigning a new value rather than
     * changing the current one.
     */
    val bindData: ObservableValue<ArrayList<TestItemModel1>> by lazy {
        ObservableValue<ArrayList<TestItemModel1>>()
    }

    /**
     * Maps itemViewType to a layout, 0 to item_test and 1 to item_test1, so any type set on a
     * TestItemModel1 needs an entry here.
     */
    val bindItemType: ArrayList<ItemLayout> by lazy {
        val list1 = ArrayList<ItemLayout>()
        list1.add(ItemLayout(0, R.layout.item_test))
        list1.add(ItemLayout(1, R.layout.item_test1))
        list1
    }

    fun initData() {
        val list = ArrayList<TestItemModel1>()
        for (index in 0 until 20) {
            // Even indices become two-text type 0 rows and odd ones single-text type 1 rows, so
            // index 4 gives type 0 with txt and txt2 ending in 4, and the 20 rows split 10 and 10.
            if (index%2==0){
                val temp = TestItemModel1()
                temp.itemViewType = 0
                temp.txt = "type2 column1 txt$index"
                temp.txt2 = "type2 column2 txt$index"
                list.add(temp)
            }else{
                val temp = TestItemModel1()
                temp.itemViewType = 1
                temp.txt = "type1 txt$index"
                list.add(temp)
            }
        }
        bindData.value = list
    }

    override fun onClick(v: View) {
        // The base handler runs first, and the when block has no branches, so no view id gets
        // extra handling here.
        super.onClick(v)

        when(v.id){

        }
    }

    fun postTest(){
        var url: String = ApiConfig.getBaseUrl() + "/center-client/center/game/getBalance"
        val params = RequestHelper.getCommonParams()
        // gamePlatform is sent empty and uid comes from the current user, added to whatever
        // getCommonParams already holds.
        params["gamePlatform"] = ""
        params["uid"] = UserManager.getInstance().getUserInfo().uid
        val content =
            JsonUtils.gson.toJson(params)
        // Passes this view model as the dialog and error target, with baseLoading as the dialog
        // text, or an empty string when no context is available.
        postRequest(true,this@TestViewModel,AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading)?:"", content, url, true )
    }

    private fun postRequest(
        showDialog: Boolean,
        model: BaseViewModel,
        message: String,
        content: String,
        path: String,
        showErrorToast: Boolean
    ) {
        viewModelScope.launch {
            if (showDialog) {
                model.loadingChange.showDialog
                    .postValue(message)
            }
            // The plain JSON body is built first, so if encryptAuth throws, the request still goes
            // out with the unencrypted content.
            val MediaType = "application/json; charset=utf-8".toMediaType()
            var requestBody: RequestBody = content.toRequestBody(MediaType)
            try {
                val baseInfo: BaseInfo? = SessionState.userInfo
                // The content is encoded as UTF-8 before encryption, and the encrypted bytes keep
                // the JSON media type.
                val bytes: ByteArray = content.toByteArray(StandardCharsets.UTF_8)
                val encrypt: ByteArray = AuthEncryptUtils.encryptAuth(bytes)
                requestBody = encrypt.toRequestBody(MediaType)
            } catch (ignored: Exception) {
                ignored.stackTrace
            }
            // runCatching turns exceptions from the awaited Post into a failure result handled
            // below, instead of letting them end the coroutine.
            val result = runCatching {
                Post<BaseEntity<List<WalletBalance>>>(path) {
                    body = requestBody
                }.await()
            }
            result.onSuccess {
                // The dialog is dismissed as soon as a response arrives, before its code is
                // checked.
                if (showDialog) {
                    model.loadingChange.dismissDialog.postValue(false)
                }
                try {
                    // Only code "0" counts as success, and the toast shows the data list's size,
                    // or null when data is null.
                    if (TextUtils.equals(it.code, "0")) {
                        ToastUtils.show("WalletBalance ${it.data?.size}")
                    } else {
                        // Token errors and the IP-risk code go to their own handlers and skip the
                        // message toast, while other codes toast msg only when showErrorToast is
                        // true.
                        if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                            model.onTokenError(it.msg)
                        } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            model.onIpLimitError()
                        }else if (showErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                        // The exception built here is only logged and is not passed to
                        // onErrorDeal.
                        var ex: Throwable
                        if (it.code == XmError.SMS_Xm_ERROR.value) {
                            ex = XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            ex = XmAppException(it.code ?: "", it.msg, "")
                        }
                        LogUtils.d("error_api postRequest onError " + ex.message)
                    }
                } catch (e: Throwable) {
                    // Exceptions thrown while handling a response are mapped by ErrorMapper and
                    // passed to onErrorDeal, the same way as network failures.
                    LogUtils.d("error_api postRequest onError " + e.message)
                    val ex: XmAppException = ErrorMapper.handleException(e)
                    model.onErrorDeal(ex, showErrorToast)
                }
            }
            result.onFailure {
                // On failure the error is handled before the dialog is dismissed.
                val ex: XmAppException = ErrorMapper.handleException(it)
                model.onErrorDeal(ex, showErrorToast)
                LogUtils.d("error_api postRequest onError " + it.message)
                if (showDialog) {
                    model.loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }
}
