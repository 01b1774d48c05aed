/*
 * Loads and pages two lists of roulette records for a two-tab screen: the free tab sends
 * rouletteType 2 and the coin tab sends rouletteType 1, both to the same endpoint. Each tab has
 * its own list, paging cursor and observable status, refresh and load-more state. A getter builds
 * the request from the tab's cursor and hands it to that tab's request method. The request method
 * replaces or appends the list, moves the cursor to the last record's id, enables load-more only
 * on a full page of 20, and always ends in the tab's close-state method. initdata loads the free
 * tab first, and onClick loads the other tab the first time it is shown.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ApiConfig
import com.live.fox.utils.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.ToastUtils
import errors.ErrorMapper
import app.http.RequestHelper
import json.JsonUtils
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import kotlinx.coroutines.launch
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinRecordEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import livedata.ObservableValue
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import ui.recycler.ItemLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import app.config.SessionState

/**
 * The weak lifecycle owner reference is passed straight to BaseViewModel.
 */
class BigSpinRecordsViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    val bindDialogDismiss by lazy { ObservableValue<Boolean>(false) }
    /**
     * Selected tab index as read by onClick: 0 is the free tab and 1 is the coin tab. It starts at
     * 0, which matches initdata loading only the free list.
     */
    val bindTabPos by lazy { ObservableValue(0) }

    /**
     * Every success, error and failure path of requestCoinRecords ends here, so the refresh and
     * load-more indicators are always stopped. Status becomes 2 when the list is null or empty and
     * 4 otherwise. For example, a first page with zero records leaves an empty list and sets 2.
     */
    private fun closeCoinRecordState(){
        val coinSize = bindCoinRecordData.value?.size ?: 0
        bindCoinRecordRvStatus.value  = if (coinSize == 0) {
            2
        } else {
            4
        }
        bindCoinRecordRefreshState.value = false
        bindCoinRecordLoadMore.value = false
    }

    /**
     * Same as closeCoinRecordState, but for the free tab's state. It is called from every outcome
     * of requestFreeRecords.
     */
    private fun closeFreeRecordState(){
        val freeSize = bindFreeRecordData.value?.size ?: 0
        bindFreeRecordRvStatus.value = if (freeSize == 0) {
            2
        } else {
            4
        }
        bindFreeRecordRefreshState.value = false
        bindFreeRecordLoadMore.value = false
    }


    /**
     * Null until the first successful free response. The first page replaces it; later pages add
     * to the same list and assign it again so observers are notified.
     */
    val bindFreeRecordData by lazy {
        ObservableValue<ArrayList<BigSpinRecordItemModel>>()
    }
    /**
     * A single row type, 0, is used for every record in the free list.
     */
    val bindFreeRecordItemType by lazy {
        val types = ArrayList<ItemLayout>()
        types.add(ItemLayout(0, com.lbz.mmzb.R.layout.item_big_spin_record))
        types
    }
    /**
     * Pull-to-refresh clears the cursor. The request then fetches from the start, and the response
     * replaces the list instead of being appended to it.
     */
    val bindFreeRecordRefreshListener: RefreshListener = RefreshListener {
        freeRecordRecordId = null
        getFreeRecord()
    }
    /**
     * Starts at 1. onClick sets it back to 1 before a reload, and closeFreeRecordState later moves
     * it to 2 or 4.
     */
    val bindFreeRecordRvStatus by lazy { ObservableValue(1) }
    val bindFreeRecordRefreshState by lazy { ObservableValue(false) }
    val bindFreeRecordLoadMore by lazy { MutableLiveData<Boolean>() }
    /**
     * Stays false until a response holds exactly 20 records.
     */
    val bindFreeRecordLoadMoreEnable by lazy { MutableLiveData<Boolean>(false) }
    val bindFreeRecordRefreshEnable by lazy { ObservableValue(true) }
    /**
     * Ignored while the cursor is null. That covers the time before the first load, and the time
     * after a page came back empty, because lastOrNull then yields null.
     */
    val bindFreeRecordLoadMoreListener: LoadMoreListener = LoadMoreListener {
        if (freeRecordRecordId != null) {
            getFreeRecord()
        }
    }

    /**
     * recordId of the last record in the most recent free page. Null means the next request asks
     * for the first page.
     */
    private var freeRecordRecordId: Long?= null

    val bindCoinRecordData by lazy {
        ObservableValue<ArrayList<BigSpinRecordItemModel>>()
    }
    val bindCoinRecordItemType by lazy {
        val types = ArrayList<ItemLayout>()
        types.add(ItemLayout(0, com.lbz.mmzb.R.layout.item_big_spin_record))
        types
    }
    /**
     * Coin counterpart of the free refresh listener: it resets coinRecordId so the next response
     * replaces bindCoinRecordData.
     */
    val bindCoinRecordRefreshListener: RefreshListener = RefreshListener {
        coinRecordId = null
        getCoinRecord()
    }
    val bindCoinRecordRvStatus by lazy { ObservableValue(1) }
    val bindCoinRecordRefreshState by lazy { ObservableValue(false) }
    val bindCoinRecordLoadMore by lazy { MutableLiveData<Boolean>() }
    val bindCoinRecordLoadMoreEnable by lazy { MutableLiveData<Boolean>(false) }
    val bindCoinRecordRefreshEnable by lazy { ObservableValue(true) }
    /**
     * Runs getCoinRecord only while a coin cursor exists, as with the free tab.
     */
    val bindCoinRecordLoadMoreListener: LoadMoreListener = LoadMoreListener {
        if (coinRecordId != null) {
            getCoinRecord()
        }
    }

    /**
     * Paging cursor for the coin tab, kept in step with the free tab's cursor rules.
     */
    private var coinRecordId: Long?= null

    /**
     * Loads only the free tab; the coin tab loads on its first selection in onClick.
     */
    fun initdata() {
        getFreeRecord()
    }

    /**
     * recordId is put into the map even when null, so the first page and later pages share one
     * request shape. showDialog keeps its default of false, so the loading message is passed along
     * but no dialog is shown.
     */
    fun getFreeRecord(){
        val url = "/roulette-client/roulette/getRouletteRecord"
        val realUrl = ApiConfig.getBaseUrl() + url
        val map = RequestHelper.buildParams()
        map["rouletteType"] = 2
        map["recordId"] = freeRecordRecordId
        val jsonBody = JsonUtils.gson.toJson(map)
        val loadingMessage = AppContextHolder.getContext()?.getString(R.string.baseLoading)
        requestFreeRecords(
            loadingMessage = loadingMessage ?: "",
            jsonBody = jsonBody,
            path = realUrl
        )
    }

    /**
     * Coin counterpart of getFreeRecord: it sends rouletteType 1 with coinRecordId as the cursor.
     */
    fun getCoinRecord(){
        val url = "/roulette-client/roulette/getRouletteRecord"
        val realUrl = ApiConfig.getBaseUrl() + url
        val map = RequestHelper.buildParams()
        map["rouletteType"] = 1
        map["recordId"] = coinRecordId
        val jsonBody = JsonUtils.gson.toJson(map)
        val loadingMessage = AppContextHolder.getContext()?.getString(R.string.baseLoading)
        requestCoinRecords(
            loadingMessage = loadingMessage ?: "",
            jsonBody = jsonBody,
            path = realUrl
        )
    }

    /**
     * Runs in viewModelScope, so the request is dropped with the ViewModel. Both callers leave
     * showDialog and showErrorToast false.
     */
    private fun requestFreeRecords(
        showDialog: Boolean = false,
        loadingMessage: String = "",
        showErrorToast: Boolean = false,
        jsonBody: String,
        path: String,
    ) {
        viewModelScope.launch {
            if (showDialog)
                loadingChange.showDialog.postValue(loadingMessage)
            val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var requestBody = RequestBody.create(jsonType, jsonBody)
            // Send the body encrypted; the plain JSON body stays if encryption fails
            try {
                val baseInfo: BaseInfo? = SessionState.userInfo
                val bodyBytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
                val encryptAuth = AuthEncryptUtils.encryptAuth(bodyBytes)
                requestBody = RequestBody.create(jsonType, encryptAuth)
            } catch (t: Exception) {
                t.stackTrace
            }
            // The outer runCatching catches network and parsing failures. The inner one catches
            // exceptions thrown while applying a response. Both failure handlers map the error,
            // pass it to onErrorDeal and close the tab state.
            runCatching {
                Post<BaseEntity<ArrayList<BigSpinRecordEntity>>>(path) {
                    body = requestBody
                }.await()
            }.onSuccess {
                if (showDialog)
                    loadingChange.dismissDialog.postValue(false)
                runCatching {
                    // Only the code "0" counts as success. A null code fails TextUtils.equals and
                    // goes to the error branch.
                    if (TextUtils.equals(it.code, "0")) {
                        val rltItemEntities = it.data
                        val records = ArrayList<BigSpinRecordItemModel>()
                        rltItemEntities?.let {
                            it.forEach {
                                val taskRecordsItemModel = BigSpinRecordItemModel(it)
                                records.add(taskRecordsItemModel)
                            }
                        }
                        val todayAmountDetailItemModelList = bindFreeRecordData.value
                        // Appends only when a cursor was set and a list already exists. For
                        // example, a first page of 20 sets the cursor to the 20th recordId;
                        // load-more sends it, and a reply of 7 records grows the list to 27.
                        if (freeRecordRecordId != null && todayAmountDetailItemModelList != null) {
                            todayAmountDetailItemModelList.addAll(records)
                            bindFreeRecordData.value = todayAmountDetailItemModelList
                        } else {
                            bindFreeRecordData.value = records
                        }
                        // Taken from the last record received. An empty or null page resets it to
                        // null, which stops later load-more calls.
                        freeRecordRecordId = it.data?.lastOrNull()?.recordId
                        // A page of exactly 20 is taken to mean more may follow. With the 7-record
                        // page above, load-more is switched off.
                        if ((it.data?.size ?: 0) == 20) {
                            bindFreeRecordLoadMoreEnable.value = true
                        } else {
                            bindFreeRecordLoadMoreEnable.value = false
                        }
                        closeFreeRecordState()
                    } else {
                        // Token errors go to onTokenError with the server message, and the
                        // invalid-IP code goes to onIpLimitError. Other codes show a toast only
                        // when showErrorToast is true.
                        if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(it.msg)
                        } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else if (showErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                        var error = if (it.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(it.code ?: "", it.msg, "")
                        }
                        closeFreeRecordState()
                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    onErrorDeal(ErrorMapper.handleException(e), showErrorToast)
                    closeFreeRecordState()
                }
            }.onFailure {
                // The dismissDialog post comes after closing the state, matching the success path,
                // which dismisses only when showDialog is true.
                val error = ErrorMapper.handleException(it)
                onErrorDeal(error, showErrorToast)
                closeFreeRecordState()
                LogUtils.d("error_api postRequest onError ${it.message}")
                if (showDialog)
                    loadingChange.dismissDialog.postValue(false)
            }
        }
    }

    /**
     * Coin counterpart of requestFreeRecords, with the same outcome paths. It writes
     * bindCoinRecordData, coinRecordId and bindCoinRecordLoadMoreEnable, and always finishes
     * through closeCoinRecordState.
     */
    private fun requestCoinRecords(
        showDialog: Boolean = false,
        loadingMessage: String = "",
        showErrorToast: Boolean = false,
        jsonBody: String,
        path: String,
    ) {
        viewModelScope.launch {
            if (showDialog)
                loadingChange.showDialog.postValue(loadingMessage)
            val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
            var requestBody = RequestBody.create(jsonType, jsonBody)
            // Send the body encrypted; the plain JSON body stays if encryption fails
            try {
                val baseInfo: BaseInfo? = SessionState.userInfo
                val bodyBytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
                val encryptAuth = AuthEncryptUtils.encryptAuth(bodyBytes)
                requestBody = RequestBody.create(jsonType, encryptAuth)
            } catch (t: Exception) {
                t.stackTrace
            }
            runCatching {
                Post<BaseEntity<ArrayList<BigSpinRecordEntity>>>(path) {
                    body = requestBody
                }.await()
            }.onSuccess {
                if (showDialog)
                    loadingChange.dismissDialog.postValue(false)
                runCatching {
                    if (TextUtils.equals(it.code, "0")) {
                        val rltItemEntities = it.data
                        val records = ArrayList<BigSpinRecordItemModel>()
                        rltItemEntities?.let {
                            it.forEach {
                                val taskRecordsItemModel = BigSpinRecordItemModel(it)
                                records.add(taskRecordsItemModel)
                            }
                        }
                        val todayAmountDetailItemModelList = bindCoinRecordData.value
                        // The append-or-replace rule matches the free tab, keyed on coinRecordId.
                        if (coinRecordId != null && todayAmountDetailItemModelList != null) {
                            todayAmountDetailItemModelList.addAll(records)
                            bindCoinRecordData.value = todayAmountDetailItemModelList
                        } else {
                            bindCoinRecordData.value = records
                        }
                        coinRecordId = it.data?.lastOrNull()?.recordId
                        // The 20-record page-size check matches the free tab.
                        if ((it.data?.size ?: 0) == 20) {
                            bindCoinRecordLoadMoreEnable.value = true
                        } else {
                            bindCoinRecordLoadMoreEnable.value = false
                        }
                        closeCoinRecordState()
                    } else {
                        if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                            onTokenError(it.msg)
                        } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else if (showErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                        var error = if (it.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(it.code ?: "", it.msg, "")
                        }
                        closeCoinRecordState()
                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    onErrorDeal(ErrorMapper.handleException(e), showErrorToast)
                    closeCoinRecordState()
                }
            }.onFailure {
                val error = ErrorMapper.handleException(it)
                onErrorDeal(error, showErrorToast)
                closeCoinRecordState()
                LogUtils.d("error_api postRequest onError ${it.message}")
                if (showDialog)
                    loadingChange.dismissDialog.postValue(false)
            }
        }
    }

    /**
     * Tapping the tab already selected does nothing. A switch reloads only when that tab's list is
     * null or empty, so a tab whose last response was empty is fetched again on each return to it.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            com.lbz.mmzb.R.id.coinSpinReocrdTabBtn->{
                if (bindTabPos.value == 1) {
                    return
                }
                bindTabPos.value = 1
                if (bindCoinRecordData.value.isNullOrEmpty()) {
                    // The status is reset to 1 before the coin request, and closeCoinRecordState
                    // later replaces it.
                    bindCoinRecordRvStatus.value = 1
                    getCoinRecord()
                }
            }
            com.lbz.mmzb.R.id.freeSpinRecordTabBtn->{
                if (bindTabPos.value == 0) {
                    return
                }
                bindTabPos.value = 0
                if (bindFreeRecordData.value.isNullOrEmpty()) {
                    // The free tab's status is reset the same way before its reload.
                    bindFreeRecordRvStatus.value = 1
                    getFreeRecord()
                }
            }
        }
    }
}
