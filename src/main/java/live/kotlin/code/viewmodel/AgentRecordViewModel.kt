package live.kotlin.code.viewmodel

import adapter.ItemViewType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r_2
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
import errors.ExceptionHandler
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

/**
 * Pages the current user's agent withdrawal records, mPageSize (20) at a time, into
 * bindRecordData.
 */
class AgentRecordViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    private val mPageSize = 20
    private var mCurrentPage = 0
    var requestType = 0
    var withdrawType: Int = 1
    //代理记录
    val bindRvStatus: r_2<Int> by lazy { r_2(1) }
    val bindRecordData: ObservableValue<ArrayList<AgentRecordItemModel>> by lazy { ObservableValue() }

    val bindItemType: ArrayList<ItemViewType> by lazy {
        arrayListOf(
            ItemViewType(0, R.layout.item_agent_withdraw_record),
            ItemViewType(1, R.layout.item_agent_withdraw_record_title),
            ItemViewType(2, R.layout.view_empty)
        )
    }

    val bindItemListener = OnItemClickListener { _, view, position ->
        val list = bindRecordData.d()
        // A position outside the list yields null, so that tap is ignored.
        val recordItem = if (list != null) ListUtils.getOrNull(position, list) else null
        if (recordItem != null) {
            val withdrawalRecord = recordItem.withdrawalRecord
            // Only failed records toggle their fail reason; an unset flag counts as false, so the
            // first tap sets it to true.
            if (withdrawalRecord != null && withdrawalRecord.isFail) {
                recordItem.bindFailReasonShow.k(
                    !((recordItem.bindFailReasonShow.d() as Boolean?) ?: false),
                )
            }
        }
    }
    val bindRecordRefreshState: ObservableValue<Boolean> by lazy { ObservableValue() }
    val bindRecordLoadMoreState: r_2<Boolean> by lazy { r_2() }
    val bindRecordLoadMoreEnable: r_2<Boolean> by lazy { r_2(false) }
    val bindRecordRefreshListener = pb.f_2 {
        bindRecordRefreshState.k(true)
        // Refresh goes back to page 0, and a page 0 response replaces the whole list.
        mCurrentPage = 0
        requestAgentWithdrawRecord()
    }

    val bindRecordLoadMoreListener = pb.e_2 {
        // Asks for the page after the last one that loaded successfully.
        requestAgentWithdrawRecord(mCurrentPage + 1)
    }

    private fun checkRecord() {
        bindRecordRefreshState.k(false)
        bindRecordLoadMoreState.k(false)
        val size = bindRecordData.d()?.size ?: 0
        // State 2 for an empty or absent list, 4 otherwise; both loading flags are cleared first.
        if (size == 0) bindRvStatus.k(2)
        else bindRvStatus.k(4)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        v.id
    }

    fun requestAgentWithdrawRecord(page: Int = 0, isRefresh: Boolean = false) {
        // Clears the list and sets status 1 before the request is sent.
        if (isRefresh) {
            bindRecordData.k(arrayListOf())
            bindRvStatus.k(1)
        }
        val map = RequestHelper.createParams()
        map["page"] = page
        map["pageSize"] = mPageSize
        // A requestType of -1 sends no status filter.
        if (requestType != -1) map["status"] = requestType
        map["uid"] = UserManager.getUser().uid
        map["withdrawType"] = withdrawType
        val path = ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryWithdrawRecord"
        val loadingMessage = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonBody = JsonUtils.gson.toJson(map)
        val isShowDialog = false
        val isShowErrorToast = true
        viewModelScope.launch {
            if (isShowDialog) {
                loadingChange.showDialog.i(loadingMessage)
            }
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var newBody = RequestBody.create(mediaType, jsonBody)
            // Send the encrypted body when encryption succeeds, otherwise the plain JSON
            try {
                val baseInfo = SessionState.baseInfo
                // The plain JSON body is built first so that it is still sent if encryption
                // throws.
                val encryptAuth = AuthEncryptUtils.encrypt(jsonBody.toByteArray(StandardCharsets.UTF_8))
                newBody = RequestBody.create(mediaType, encryptAuth)
            } catch (e: Exception) {
                e.stackTrace
            }
            runCatching {
                Post<BaseEntity<MutableList<WithDrawRecordModel.WithDrawRecord>>>(path) {
                    body = newBody
                }.await()
            }.onSuccess { entity ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.i(false)
                }
                runCatching {
                    // Failures while reading the response go through the same error handling as
                    // network failures.
                    if (TextUtils.equals(entity.code, "0")) {
                        val items = entity.data
                        // The page counter moves only after a successful response, so a failed
                        // load-more asks for the same page again.
                        mCurrentPage = page
                        val tempData = arrayListOf<AgentRecordItemModel>()
                        items?.forEach {
                            val item = AgentRecordItemModel().apply {
                                withdrawalRecord = it
                            }
                            tempData.add(item)
                        }
                        // A full page (20 items) allows loading more; e.g. 13 items means there
                        // are no further pages.
                        bindRecordLoadMoreEnable.k(tempData.size == mPageSize)

                        // Page 0 replaces the list; later pages are appended to the existing list,
                        // which is then set again.
                        if (page == 0) {
                            bindRecordData.k(tempData)
                        } else {
                            val data = bindRecordData.d()
                            if (data == null) {
                                bindRecordData.k(tempData)
                            } else {
                                data.addAll(tempData)
                            }
                            bindRecordData.k(data)
                        }
                        checkRecord()
                    } else {

                        // Token and IP-risk errors go to their own handlers instead of a toast.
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
                        // checkRecord runs on every outcome, so the refresh and load-more states
                        // are always reset.
                        checkRecord()

                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    onErrorDeal(ExceptionHandler.handle(e), isShowErrorToast)
                    checkRecord()
                }
            }.onFailure { e ->
                onErrorDeal(ExceptionHandler.handle(e), isShowErrorToast)
                checkRecord()
                LogUtils.d("error_api postRequest onError ${e.message}")
                if (isShowDialog) {
                    loadingChange.dismissDialog.i(false)
                }
            }
        }
    }

}
