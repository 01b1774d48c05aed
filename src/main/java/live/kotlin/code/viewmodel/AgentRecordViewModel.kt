/*
 * Loads the current user's withdrawal records page by page from the server and exposes them to a
 * bound list with pull-to-refresh and load-more. The refresh and load-more listeners both call
 * requestAgentWithdrawRecord. It builds a JSON parameter map, tries to encrypt it, posts it inside
 * viewModelScope, and then either replaces the list (page 0) or appends to it. mCurrentPage
 * changes only after a successful response, so load-more always asks for the page after the last
 * one applied. Every outcome ends in checkRecord, which stops the refresh and load-more indicators
 * and sets bindRvStatus.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.net.Post
import com.lbz.mmzb.R
import com.live.fox.manager.UserManager
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import app.util.ApiConfig
import errors.ErrorMapper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ui.recycler.ItemLayout
import app.http.RequestHelper
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.WithDrawRecordModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel
import livedata.ObservableValue
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.config.SessionState
import json.JsonUtils
import util.ListUtils

class AgentRecordViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    /**
     * Used both as the requested page size and in the load-more test: a returned page of 20 items
     * enables load-more, while 13 items disables it.
     */
    private val mPageSize = 20
    /**
     * Index of the last page applied successfully; the refresh listener resets it to 0.
     */
    private var mCurrentPage = 0
    /**
     * A value of -1 leaves the "status" filter out of the request; any other value is sent as
     * "status".
     */
    var requestType = 0
    var withdrawType: Int = 1
    //代理记录
    val bindRvStatus: MutableLiveData<Int> by lazy { MutableLiveData(1) }
    /**
     * Page 0 replaces this list; later pages are appended to the same list instance and the value
     * is set again so observers are notified.
     */
    val bindRecordData: ObservableValue<ArrayList<AgentRecordItemModel>> by lazy { ObservableValue() }

    /**
     * Registers three layouts keyed by view-type ids 0, 1 and 2.
     */
    val bindItemType: ArrayList<ItemLayout> by lazy {
        arrayListOf(
            ItemLayout(0, R.layout.item_agent_withdraw_record),
            ItemLayout(1, R.layout.item_agent_withdraw_record_title),
            ItemLayout(2, R.layout.view_empty)
        )
    }

    /**
     * ListUtils.getOrNull returns null for a position outside the list, so such clicks do nothing.
     * Only records whose isFail is true toggle the flag, and a null flag counts as false, so the
     * first tap sets it to true.
     */
    val bindItemListener = OnItemClickListener { _, view, position ->
        val list = bindRecordData.value
        val recordItem = if (list != null) ListUtils.getOrNull(position, list) else null
        if (recordItem != null) {
            val withdrawalRecord = recordItem.withdrawalRecord
            if (withdrawalRecord != null && withdrawalRecord.isFail) {
                recordItem.bindFailReasonShow.setValue(
                    !((recordItem.bindFailReasonShow.value as Boolean?) ?: false),
                )
            }
        }
    }
    val bindRecordRefreshState: ObservableValue<Boolean> by lazy { ObservableValue() }
    val bindRecordLoadMoreState: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val bindRecordLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Requests page 0 without isRefresh, so the current list stays visible until the response
     * replaces it.
     */
    val bindRecordRefreshListener = OnRefreshListener {
        bindRecordRefreshState.setValue(true)
        mCurrentPage = 0
        requestAgentWithdrawRecord()
    }

    /**
     * Because mCurrentPage advances only on success, a failed load-more requests the same page
     * again on the next attempt.
     */
    val bindRecordLoadMoreListener = OnLoadMoreListener {
        requestAgentWithdrawRecord(mCurrentPage + 1)
    }

    /**
     * Always runs last in every response path, so the indicators never stay active; bindRvStatus
     * becomes 2 when the list is null or empty and 4 otherwise.
     */
    private fun checkRecord() {
        bindRecordRefreshState.setValue(false)
        bindRecordLoadMoreState.setValue(false)
        val size = bindRecordData.value?.size ?: 0
        if (size == 0) bindRvStatus.setValue(2)
        else bindRvStatus.setValue(4)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        v.id
    }

    /**
     * With isRefresh set, the list is cleared and bindRvStatus is set to 1 before the request is
     * sent.
     */
    fun requestAgentWithdrawRecord(page: Int = 0, isRefresh: Boolean = false) {
        if (isRefresh) {
            bindRecordData.setValue(arrayListOf())
            bindRvStatus.setValue(1)
        }
        val map = RequestHelper.createParams()
        map["page"] = page
        map["pageSize"] = mPageSize
        if (requestType != -1) map["status"] = requestType
        map["uid"] = UserManager.getUser().uid
        map["withdrawType"] = withdrawType
        val path = ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryWithdrawRecord"
        // Falls back to an empty string when no application context is available.
        val loadingMessage = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonBody = JsonUtils.gson.toJson(map)
        // These flags are fixed here: no loading dialog is shown, and server error messages are
        // shown as toasts.
        val isShowDialog = false
        val isShowErrorToast = true
        viewModelScope.launch {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loadingMessage)
            }
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var newBody = RequestBody.create(mediaType, jsonBody)
            // Send the encrypted body when encryption succeeds, otherwise the plain JSON
            try {
                val baseInfo = SessionState.userInfo
                val encryptAuth = AuthEncryptUtils.encrypt(jsonBody.toByteArray(StandardCharsets.UTF_8))
                newBody = RequestBody.create(mediaType, encryptAuth)
            } catch (e: Exception) {
                e.stackTrace
            }
            // The outer runCatching covers the network call and await; the inner one below covers
            // handling of the parsed response.
            runCatching {
                Post<BaseEntity<MutableList<WithDrawRecordModel.WithDrawRecord>>>(path) {
                    body = newBody
                }.await()
            }.onSuccess { entity ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
                runCatching {
                    // Only code "0" counts as success, and TextUtils.equals also accepts a null
                    // code without throwing.
                    if (TextUtils.equals(entity.code, "0")) {
                        val items = entity.data
                        mCurrentPage = page
                        val tempData = arrayListOf<AgentRecordItemModel>()
                        items?.forEach {
                            val item = AgentRecordItemModel().apply {
                                withdrawalRecord = it
                            }
                            tempData.add(item)
                        }
                        // For example, 20 items returned on page 2 enables load-more, and 7 items
                        // disables it.
                        bindRecordLoadMoreEnable.setValue(tempData.size == mPageSize)

                        // The page being applied becomes mCurrentPage just above, before the list
                        // is replaced or appended.
                        if (page == 0) {
                            bindRecordData.setValue(tempData)
                        } else {
                            val data = bindRecordData.value
                            if (data == null) {
                                bindRecordData.setValue(tempData)
                            } else {
                                data.addAll(tempData)
                            }
                            bindRecordData.setValue(data)
                        }
                        checkRecord()
                    } else {

                        // Both token error codes go to onTokenError, and the IP-risk code goes to
                        // onIpLimitError instead of a toast. All other codes show the server
                        // message.
                        if ((entity.code == XmError.TOKEN_ERROR.key) || (entity.code == XmError.TOKEN_ERROR1.key)) {
                            onTokenError(entity.msg)
                        } else if (entity.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else if (isShowErrorToast) {
                            ToastUtils.show(entity.msg)
                        }
                        val smsError = XmError.SMS_Xm_ERROR
                        if (entity.code == smsError.value) {
                            XmAppException(smsError, null)
                        } else {
                            XmAppException(entity.code ?: "", entity.msg, "")
                        }
                        // On a server error the existing list and mCurrentPage are left unchanged.
                        checkRecord()

                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    // Exceptions thrown while handling a response are mapped by ErrorMapper and
                    // reported through onErrorDeal.
                    onErrorDeal(ErrorMapper.handleException(e), isShowErrorToast)
                    checkRecord()
                }
            }.onFailure { e ->
                onErrorDeal(ErrorMapper.handleException(e), isShowErrorToast)
                checkRecord()
                LogUtils.d("error_api postRequest onError ${e.message}")
                if (isShowDialog) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }

}
