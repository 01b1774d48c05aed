/*
 * Drives a two-tab screen of paged, searchable user lists: the accounts the user follows and the
 * user's fans. It exposes observable fields and listeners that the layout binds to. Refresh,
 * search and load-more set a page counter and then call getMyFollow or getMyFans, which post that
 * page and the search text and either replace the list (page 0) or append to it. Every load ends
 * in closeState or closeSystemState, which choose the empty or content status and stop the refresh
 * and load-more indicators. Row child clicks open a live room or a profile, or send a follow
 * request whose success updates the list in place.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.live.fox.utils.AppContextHolder
import app.util.ApiConfig
import livedata.ObservableValue
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lbz.mmzb.R
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.Follow
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.http.RequestHelper
import util.ListUtils
import ui.recycler.ItemLayout

/**
 * Keeps separate page counters and observable state for each tab; the lifecycle owner is passed on
 * to BaseViewModel as a weak reference.
 */
class FollowFansViewModel(
    lifecycleOwner: WeakReference<LifecycleOwner>
) : BaseViewModel(lifecycleOwner) {

    /**
     * Zero-based page index sent as "page". Refresh and search reset it to 0, load-more increments
     * it, and a failed request rolls an increment back.
     */
    internal var followPage = 0
    private var fansPage = 0

    /**
     * 0 selects the follow tab and 1 the fans tab; only updateTabPos writes it.
     */
    val bindTabPos: ObservableValue<Int> by lazy { ObservableValue(0) }
    val bindFollowTabShow: ObservableValue<Boolean> by lazy { ObservableValue(true) }
    val bindFansTabShow: ObservableValue<Boolean> by lazy { ObservableValue(false) }

    val bindFollowSearchTxt: ObservableValue<String> by lazy { ObservableValue("") }
    /**
     * getMyFollow builds a new list for page 0 and appends to this same ArrayList for later pages;
     * doRemoveFollowApi removes rows from it in place.
     */
    val bindMyFollowData: ObservableValue<ArrayList<CommonUserItemModel>> by lazy {
        ObservableValue(arrayListOf<CommonUserItemModel>())
    }
    val bindFollowItemType: ArrayList<ItemLayout> by lazy(FollowFansViewModelBindFollowItemTypeInit)

    val bindFollowItemClickListener = OnItemClickListener { _, view, i ->
        val model: CommonUserItemModel? = ListUtils.getOrNull(i, bindMyFollowData.value)
    }
    /**
     * The row model is looked up by click position, and the click does nothing when the model or
     * its info is null.
     */
    val bindFollowChildClickListener = OnItemChildClickListener { _, view, i ->
        val model: CommonUserItemModel? = ListUtils.getOrNull(i, bindMyFollowData.value)
        val info = model?.info
        if (info != null) {
            when (view.id) {
                R.id.itemRoot -> {
                }
                R.id.iv_head -> {
                    // A positive liveId means the user is live, so an Anchor is filled from the
                    // row and the live room is opened. A liveId of 0 or less opens the user's
                    // profile instead.
                    if (info.liveId > 0L) {
                        val anchor = Anchor()
                        anchor.anchorId = info.uid
                        anchor.nickname = info.nickname
                        anchor.avatar = info.avatar
                        anchor.signature = info.signature
                        anchor.liveId = info.liveId
                        PlayLiveActivity.start(getActivity()?.get(), anchor)
                    } else {
                        UserDetailActivity.start(getActivity()?.get(), info.uid)
                    }
                }
                R.id.tv_remove -> {
                    // The row position is passed along so the success handler can drop that row.
                    doRemoveFollowApi(i, info.uid)
                }
            }
        }
    }

    /**
     * Resetting to page 0 makes the response replace the list instead of appending to it.
     */
    val bindFollowRefreshListener = OnRefreshListener {
        followPage = 0
        getMyFollow()
    }
    // 2 = empty list, 4 = content
    val bindFollowRvStatus: ObservableValue<Int> by lazy { ObservableValue(4) }
    val bindFollowRefreshState: ObservableValue<Boolean> by lazy { ObservableValue(false) }
    val bindFollowLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Set from the last response: true if it held any items, false if it was null or empty. For
     * example, if page 2 returns nothing, load-more turns off.
     */
    val bindFollowLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val bindFollowRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue(true) }

    /**
     * The page must be incremented before the call, because getMyFollow reads followPage when it
     * builds the request.
     */
    val bindLoadFollowMoreListener = OnLoadMoreListener {
        followPage++
        getMyFollow()
    }


    val bindFansSearchTxt: ObservableValue<String> by lazy { ObservableValue("") }
    val bindFansData: ObservableValue<ArrayList<CommonUserItemModel>> by lazy {
        ObservableValue(arrayListOf<CommonUserItemModel>())
    }
    val bindFansItemType: ArrayList<ItemLayout> by lazy(FollowFansViewModelBindFansItemTypeInit)
    /**
     * Mirrors the value last written to bindFansLoadMoreEnable.
     */
    private var fansCanLoadMore = false


    val bindFansItemClickListener = OnItemClickListener { _, view, i ->
        val model: CommonUserItemModel? = ListUtils.getOrNull(i, bindFansData.value)
    }
    val bindFansChildClickListener = OnItemChildClickListener { _, view, i ->
        val model: CommonUserItemModel? = ListUtils.getOrNull(i, bindFansData.value)
        val info = model?.info
        if (info != null) {
            when (view.id) {
                R.id.iv_head -> {
                    if (info.liveId > 0L) {
                        val anchor = Anchor()
                        anchor.anchorId = info.uid
                        anchor.nickname = info.nickname
                        anchor.avatar = info.avatar
                        anchor.signature = info.signature
                        anchor.liveId = info.liveId
                        PlayLiveActivity.start(getActivity()?.get(), anchor)
                    } else {
                        UserDetailActivity.start(getActivity()?.get(), info.uid)
                    }
                }
                // Sends the opposite of the fan's current isFollow state, so each tap toggles
                // following that fan.
                R.id.tv_follow -> {
                    doSetFollowApi(i, info)
                }
            }
        }
    }
    val bindFansRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue(true) }


    /**
     * Restarts the fans list at page 0 so the response replaces it.
     */
    val bindFansRefreshListener = OnRefreshListener {
        fansPage = 0
        getMyFans()
    }
    // 2 = empty list, 4 = content
    val bindFansRvStatus: ObservableValue<Int> by lazy { ObservableValue(4) }
    val bindFansRefreshState: ObservableValue<Boolean> by lazy { ObservableValue(false) }
    val bindFansLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val bindFansLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Fans load-more; it increments fansPage before getMyFans reads it.
     */
    val bindLoadSystemMoreListener = OnLoadMoreListener {
        fansPage++
        getMyFans()
    }

    /**
     * The base handler runs first. llNotice and llSystem switch tabs, and the search buttons
     * reload their list from page 0.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.llNotice -> {
                updateTabPos(0)
            }
            R.id.llSystem -> {
                updateTabPos(1)
            }
            R.id.tvFansSearch -> {
                doFansSearch()
            }
            R.id.tvFollowSearch -> {
                doFollowSearch()
            }
        }
    }

    fun testSystemMsg(){
        val tempUrl =
            ApiConfig.baseUrl() + "/center-client/message/changeLetterStatusById"
        val tempMap: HashMap<String, Any?> = RequestHelper.buildParams()

        val ids = "33174,33175,33176,33177,33178,33179,33180,33181,33182,33183,33184,33185,33186,33187,33188,33189,33190,33191,33192,33193,33194,33195,33196,33197,33198,33199,33200,33201,33202,33203,33204,33205,33206,33207,33208,33209"
        val tempList = ArrayList<Long>()
        for (item in ids.split(",")) {
            tempList.add(ListUtils.parseLong(item))
        }
        tempMap["letterIdList"] = tempList
        tempMap["status"] = 0

        val loadingText =
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""

        postMapRequest<Any>(tempUrl, tempMap, false, loadingText, true) { }
    }

    private fun updateTabPos(pos: Int) {
        // The value is written only when the tab actually changes, so selecting the current tab
        // again does not set it.
        if (bindTabPos.value == null || bindTabPos.value != pos) {
            bindTabPos.setValue(pos)
        }
    }

    /**
     * With no search text the empty view says there are no follows; with search text it shows the
     * generic empty-list string. It returns "" when no context is available.
     */
    fun getNoFollowTxt(): String {
        if (TextUtils.isEmpty(bindFollowSearchTxt.value)) {
            return AppContextHolder.getContext()?.getString(com.live.bw.R.string.noFocus) ?: ""
        } else {
            return AppContextHolder.getContext()?.getString(com.live.bw.R.string.noList) ?: ""
        }
    }

    fun getNoFansTxt(): String {
        return AppContextHolder.getContext()?.getString(com.live.bw.R.string.noList) ?: ""
    }

    /**
     * Starts from page 0 with the current search text, so the results replace the earlier list.
     */
    fun doFollowSearch() {
        followPage = 0
        getMyFollow()
    }

    fun doFansSearch() {
        fansPage = 0
        getMyFans()
    }

    fun getMyFollow() {
        val tempUrl =
            ApiConfig.baseUrl() + "/center-client/sys/user/follow/list"
        val tempMap: HashMap<String, Any?> = RequestHelper.buildParams()
        tempMap["page"] = followPage
        // The search text is sent as-is and may be empty.
        tempMap["content"] = bindFollowSearchTxt.value

        val loadingText =
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""

        // On error the page counter is rolled back. For example, if load-more moves from 1 to 2
        // and fails, the counter returns to 1 so the next load-more asks for page 2 again. Page 0
        // is left unchanged.
        postMapRequest<List<Follow>>(
            tempUrl, tempMap, false, loadingText, false,
            onError = {
                if (followPage > 0) followPage--
                closeState()
            }
        ) { data ->
            val list = if (followPage == 0) ArrayList<CommonUserItemModel>()
            else bindMyFollowData.value ?: ArrayList<CommonUserItemModel>()
            // A null response adds nothing, so the list keeps its earlier rows.
            data?.forEach { list.add(CommonUserItemModel(it)) }
            bindMyFollowData.setValue(list)
            // A null or empty page disables further load-more until a refresh or search re-enables
            // it.
            bindFollowLoadMoreEnable.setValue(!data.isNullOrEmpty())
            // Runs on success just as it does on error, so the indicators always stop after a
            // request.
            closeState()
        }
    }

    /**
     * Same flow as getMyFollow, using fansPage, bindFansSearchTxt and bindFansData.
     */
    fun getMyFans() {
        val tempUrl =
            ApiConfig.baseUrl() + "/center-client/sys/user/fans/list"
        val tempMap: HashMap<String, Any?> = RequestHelper.buildParams()
        tempMap["page"] = fansPage
        tempMap["content"] = bindFansSearchTxt.value

        val loadingText =
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""

        postMapRequest<List<Follow>>(
            tempUrl, tempMap, false, loadingText, false,
            onError = {
                if (fansPage > 0) fansPage--
                closeSystemState()
            }
        ) { data ->
            val list = if (fansPage == 0) ArrayList<CommonUserItemModel>()
            else bindFansData.value ?: ArrayList<CommonUserItemModel>()
            data?.forEach { list.add(CommonUserItemModel(it)) }
            bindFansData.setValue(list)
            // A null or empty page turns off fans load-more.
            fansCanLoadMore = !data.isNullOrEmpty()
            bindFansLoadMoreEnable.setValue(fansCanLoadMore)
            closeSystemState()
        }
    }

    internal fun closeState() {
        // A missing list counts as size 0, which gives status 2; any rows give status 4.
        val tempSize: Int = bindMyFollowData.value?.size ?: 0
        bindFollowRvStatus.setValue(if (tempSize == 0) 2 else 4)

        bindFollowRefreshState.setValue(false)
        bindFollowLoadMore.setValue(false)
    }

    private fun closeSystemState() {
        val tempSize: Int = bindFansData.value?.size ?: 0
        bindFansRvStatus.setValue(if (tempSize == 0) 2 else 4)

        bindFansRefreshState.setValue(false)
        bindFansLoadMore.setValue(false)
    }

    /**
     * Sends the negated isFollow for the fan's uid. On success the same Follow object is flipped
     * and the list is set again with the same reference, so observers are notified of the change.
     */
    private fun doSetFollowApi(po: Int, info: Follow) {
        val tempAt = !info?.isFollow!!

        val tempUrl =
            ApiConfig.baseUrl() + "/center-client/live/follow"
        val tempMap: HashMap<String, Any?> = RequestHelper.buildParams()
        tempMap["targetId"] = info?.uid!!
        tempMap["isFollow"] = tempAt

        val loadingText =
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""

        postMapRequest<Any>(tempUrl, tempMap, true, loadingText, false) {
            info.isFollow = tempAt
            bindFansData.setValue(bindFansData.value)
        }
    }

    /**
     * Always sends isFollow = false for the given uid.
     */
    private fun doRemoveFollowApi(po: Int, uid: Long) {
        val tempUrl =
            ApiConfig.baseUrl() + "/center-client/live/follow"
        val tempMap: HashMap<String, Any?> = RequestHelper.buildParams()
        tempMap["targetId"] = uid
        tempMap["isFollow"] = false

        val loadingText =
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""

        postMapRequest<Any>(tempUrl, tempMap, true, loadingText, false) {
            // The row at the clicked position is removed only if that index is still inside the
            // list.
            bindMyFollowData.value?.let { list ->
                if (po in list.indices) {
                    list.removeAt(po)
                }
                bindMyFollowData.setValue(list)
            }
            // Recomputes the status after removal; for example, removing the last row gives size 0
            // and switches to status 2.
            closeState()
        }
    }

}
