/*
 * Backs a message centre with three tabs (0 notices, 1 system letters, 2 private conversations)
 * and a one-to-one chat page, all through observable fields that the views bind to. Each list is
 * paged by a send-time cursor. A null cursor asks for a first page and replaces the list, a
 * non-null one appends, and the cursor then moves to the last received item's send time. Tabs 1
 * and 2 share one edit flag, one select-all flag and one right-hand title, so updateEdit and
 * updateRightTitle run after tab switches and list changes to keep these matched to the tab on
 * screen. Selections live in two maps keyed by letter id or user uid; read and delete requests are
 * built from those maps, and rows are updated or dropped only once a request succeeds.
 */
package live.kotlin.code.viewmodel

import events.RemoveUserLetterEvent
import events.RemoveSysNoticeEvent
import events.UpdateEnterLetterEvent
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.drake.channel.sendEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import ui.recycler.ItemLayout
import app.util.ApiConfig
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lbz.mmzb.R
import com.live.fox.utils.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.live.fox.utils.AppContextHolder
import app.http.RequestHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.activity.MessageDetailActivity
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.MsgUnReadInfo
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.entity.UserLetterInfo
import livedata.ObservableValue
import util.ListUtils

/**
 * Receives its owner as a WeakReference; the mark-read branches reach it through
 * lifecycleOwner.get() and skip their launch when that gives null.
 */
class MessageViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseViewModel(lifecycleOwner) {
    /**
     * Selected tab: 0 notices, 1 system letters, 2 private letters, as set by the tab clicks in
     * onClick; starts on notices.
     */
    val bindTabPos: ObservableValue<Int> by lazy { ObservableValue(0) }
    /**
     * Edit mode of the tab on screen. Tabs 1 and 2 keep their own flags (bindSystemEdit,
     * bindPrivateEdit), and updateEdit copies the current tab's flag here; tab 0 is always forced
     * to false.
     */
    val bindEdit: ObservableValue<Boolean> by lazy { ObservableValue(false) }
    /**
     * Select-all state shown for the current tab, mirrored from bindSystemSelectAll or
     * bindUserLetterSelectAll.
     */
    val bindSelectAll: ObservableValue<Boolean> by lazy { ObservableValue(false) }
    /**
     * Label of the right-hand title action, written only by updateRightTitle. It is empty on tab 0
     * and when the tab has one row or none; otherwise it holds the edit or done label.
     */
    val bindRightTitle: ObservableValue<String> by lazy { ObservableValue("") }

    /**
     * Set by the view. Of these lists, only mSystemRv and mUserLetterRv are used here, to close an
     * open swipe menu after a local mark-read.
     */
    @SuppressLint("StaticFieldLeak")
    var mSystemRv: SwipeMenuRecyclerView? = null

    @SuppressLint("StaticFieldLeak")
    var mNoticeRv: SwipeMenuRecyclerView? = null

    @SuppressLint("StaticFieldLeak")
    var mUserLetterRv: SwipeMenuRecyclerView? = null

    /**
     * Unread counts, replaced whole by each getUnreadNum reply.
     */
    val bindUnReadInfo: ObservableValue<MsgUnReadInfo> by lazy {
        ObservableValue<MsgUnReadInfo>()
    }
    /**
     * Notice rows: a first page from getNotice replaces them and later pages append.
     */
    val bindNoticeData: ObservableValue<ArrayList<CommonMsgItemModel>> by lazy {
        ObservableValue<ArrayList<CommonMsgItemModel>>()
    }
    /**
     * Notices have a single layout, type 0, because this tab never enters edit mode.
     */
    val bindNoticeItemType: ArrayList<ItemLayout> by lazy {
        ArrayList<ItemLayout>().apply {
            add(ItemLayout(0, R.layout.item_msg_notice_et))
        }
    }

    /**
     * Tapping a notice row flips its bindSelect flag. A null flag counts as false, so the first
     * tap sets it true; a position outside the list gives null and nothing happens.
     */
    val bindNoticeItemClickListener = OnItemClickListener { _, _, position ->
        val info = ListUtils.getOrNull(position, bindNoticeData.value)
        info?.let {
            it.bindSelect.value = it.bindSelect.value != true
        }
    }

    /**
     * Only the row root is handled. An unread notice (status 0) is first reported read through
     * changeNoticeRead, and the detail page then opens at once, without waiting for that request.
     */
    val bindNoticeChildClickListener =
        OnItemChildClickListener { _, view, position ->
            val model = ListUtils.getOrNull(position, bindNoticeData.value)
            val info = model?.info
            info?.let {
                when (view.id) {
                    R.id.itemRoot -> {
                        if (it.status == 0) {
                            changeNoticeRead(it)
                        }
                        val context = AppContextHolder.getContext()
                        val intent = Intent(context, MessageDetailActivity::class.java)
                        // Started from the application context, so in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("info", it)
                        context?.startActivity(intent)
                    }
                }
            }
        }

    /**
     * Empty: pull-to-refresh on this tab starts no request.
     */
    val bindNoticeRefreshListener = OnRefreshListener { }

    /**
     * Empty-state code for the notice list: closeState sets 2 when the list is null or empty and 4
     * otherwise.
     */
    val bindNoticeRvStatus: ObservableValue<Int> by lazy {
        ObservableValue(
            4
        )
    }
    val bindNoticeRefreshState: ObservableValue<Boolean> by lazy {
        ObservableValue(
            false
        )
    }

    /**
     * Reset to false by closeState after every notice page.
     */
    val bindNoticeLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Stays true while the last notice page had rows; an empty or null page turns it off.
     */
    val bindNoticeLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    val bindNoticeRefreshEnable: ObservableValue<Boolean> by lazy {
        ObservableValue(true)
    }

    /**
     * 加载更多监听
     */
    val bindLoadNoticeMoreListener = OnLoadMoreListener {
        // Runs only while a cursor exists, that is after a page that had rows; with a null cursor
        // a load-more does nothing.
        noticeTimestamp?.run {
            getNotice()
        }
    }

    /**
     * Edit flag of tab 1. It is toggled only by updateEdit(forceRefresh = true) and cleared by
     * updateRightTitle when the list drops to one row or none.
     */
    private val bindSystemEdit: ObservableValue<Boolean> by lazy { ObservableValue(false) }
    /**
     * Selected system letters keyed by letterId as Long. A letter with a null letterId is never
     * added, so it can't be read or deleted in bulk.
     */
    private val systemEditMap: HashMap<Long, NoticeBean> = HashMap()

    /**
     * True when every system row is selected; checkSystemSelectAll sets it by comparing the map
     * size with the row count.
     */
    private val bindSystemSelectAll: ObservableValue<Boolean> by lazy { ObservableValue(false) }

    val bindSystemData: ObservableValue<ArrayList<CommonMsgItemModel>> by lazy {
        ObservableValue<ArrayList<CommonMsgItemModel>>()
    }
    val bindSystemItemType: ArrayList<ItemLayout> by lazy {
        // Type 0 uses the plain system layout, type 1 (edit mode) the edit layout.
        ArrayList<ItemLayout>().apply {
            add(ItemLayout(0, R.layout.item_msg_system))
            add(ItemLayout(1, R.layout.item_msg_system_edit))
        }
    }

    /**
     * Flips the row's checkbox, adds or removes the letter in systemEditMap, then rechecks
     * select-all. Example: with 3 rows and 2 selected, tapping the third makes the map size 3
     * equal the row count, so select-all turns on.
     */
    val bindSystemItemClickListener = OnItemClickListener { _, _, position ->
        ListUtils.getOrNull(position, bindSystemData.value)?.let {
            it.bindSelect.value = it.bindSelect.value != true
            doSystemSelectOrRemove(it.info)
            checkSystemSelectAll()
        }
    }

    /**
     * Each action wraps the letter in a one-item list for the shared status request. An
     * already-read letter on mark-read is only set to status 1 locally and its swipe menu is
     * closed. A root tap marks an unread letter read and opens the detail page at once.
     */
    val bindSystemChildClickListener =
        OnItemChildClickListener { _, view, position ->
            val model = ListUtils.getOrNull(position, bindSystemData.value)
            val info = model?.info
            info?.let {
                val infos = ArrayList<NoticeBean>().apply { add(it) }
                when (view.id) {
                    R.id.tvDelMsg -> {
                        // Positional arguments: status 2, selectAll false, selectNone true.
                        // Loading therefore shows, and the selection clears once the row is
                        // removed.
                        systemMsgReadOrDelete(infos, 2, false, true)
                    }
                    R.id.tvMarkRead -> {
                        if (it.status == 0) {
                            // selectNone = true shows loading and clears the selection after
                            // success; the letter's status becomes 1 only when the request
                            // succeeds.
                            systemMsgReadOrDelete(infos, selectAll = true, selectNone = true)
                        } else {
                            it.status = 1
                            mSystemRv?.closeMenu()
                            lifecycleOwner.get()?.let { owner ->
                                owner.lifecycleScope.launch(
                                    Dispatchers.IO
                                ) {
                                }
                            }
                        }
                    }
                    R.id.itemRoot -> {
                        if (it.status == 0) {
                            systemMsgReadOrDelete(infos)
                        }
                        val context = AppContextHolder.getContext()
                        val intent = Intent(context, MessageDetailActivity::class.java)
                        // Started from the application context, so in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("info", it)
                        if (context != null) {
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }

    /**
     * Pull-to-refresh is allowed on the system tab, though its listener below starts no request.
     */
    val bindSystemRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue(true) }

    val bindSystemRefreshListener = OnRefreshListener { }

    /**
     * closeSystemState sets 2 for a null or empty list and 4 otherwise.
     */
    val bindSystemRvStatus: ObservableValue<Int> by lazy {
        ObservableValue(4)
    }

    /**
     * 刷新状态
     */
    val bindSystemRefreshState: ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }

    /**
     * 加载更多是否还有更多
     */
    val bindSystemLoadMore: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * 加载更多是否可用
     */
    val bindSystemLoadMoreEnable: MutableLiveData<Boolean> by lazy {
        MutableLiveData(true)
    }

    /**
     * 加载更多监听
     */
    val bindLoadSystemMoreListener = OnLoadMoreListener {
        // Needs a cursor, which exists only after a page that had rows.
        systemTimestamp?.run {
            getSystemLetter()
        }
    }
    /**
     * Selected conversations keyed by the other user's uid as Long. Entries with a null uid are
     * never added.
     */
    private val userLetterEditMap: HashMap<Long, UserLetterInfo> = HashMap()

    private val bindUserLetterSelectAll: ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }
    val bindUserLetterData: ObservableValue<ArrayList<UserLetterItemModel>> by lazy {
        ObservableValue<ArrayList<UserLetterItemModel>>()
    }
    val bindUserLetterItemType: ArrayList<ItemLayout> by lazy {
        // Type 0 uses the plain letter layout, type 1 (edit mode) the edit layout.
        ArrayList<ItemLayout>().apply {
            add(ItemLayout(0, R.layout.item_msg_user))
            add(ItemLayout(1, R.layout.item_msg_user_edit))
        }
    }

    /**
     * Same toggle as the system tab, but the selection is keyed by uid, so one row stands for the
     * whole conversation with that user.
     */
    val bindUserLetterItemClickListener = OnItemClickListener { _, _, position ->
        ListUtils.getOrNull(position, bindUserLetterData.value)?.let {
            it.bindSelect.value = it.bindSelect.value != true
            doUserLetterSelectOrRemove(it.info)
            checkUserLetterSelectAll()
        }
    }

    /**
     * Mirrors the system tab's actions, but the requests act by uid on whole conversations. A root
     * tap also keeps the row in enterLetter before opening the chat page.
     */
    val bindUserLetterChildClickListener =
        OnItemChildClickListener { _, view, position ->
            val model = ListUtils.getOrNull(position, bindUserLetterData.value)
            val info = model?.info
            info?.let {
                val infos = ArrayList<UserLetterInfo>().apply { add(it) }
                when (view.id) {
                    R.id.tvDelMsg -> {
                        // Status 2 with selectNone true: loading shows and the selection clears
                        // after the conversation row is removed.
                        userLetterReadOrDelete(infos, 2, false, true)
                    }
                    R.id.tvMarkRead -> {
                        if (it.status == 0) {
                            userLetterReadOrDelete(infos, selectAll = true, selectNone = true)
                        } else {
                            it.status = 1
                            mUserLetterRv?.closeMenu()
                            lifecycleOwner.get()?.let { owner ->
                                owner.lifecycleScope.launch(
                                    Dispatchers.IO
                                ) {
                                }
                            }
                        }
                    }
                    R.id.itemRoot -> {
                        if (it.status == 0) {
                            userLetterReadOrDelete(infos)
                        }
                        // Kept so that updateEnterLetter can later write the latest text and time
                        // into this row.
                        enterLetter = it
                        val context = AppContextHolder.getContext()
                        val intent = Intent(context, ChatDetailActivity::class.java)
                        // Started from the application context, so in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("info", it)
                        context?.startActivity(intent)
                    }
                }
            }
        }

    /**
     * closeUserLetterState sets 2 for a null or empty list and 4 otherwise.
     */
    val bindUserLetterRvStatus: ObservableValue<Int> by lazy {
        ObservableValue(
            4
        )
    }

    /**
     * 刷新状态
     */
    val bindUserLetterRefreshState: ObservableValue<Boolean> by lazy {
        ObservableValue(
            false
        )
    }

    /**
     * 加载更多是否还有更多
     */
    val bindUserLetterLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 加载更多是否可用
     */
    val bindUserLetterLoadMoreEnable: MutableLiveData<Boolean> by lazy {
        MutableLiveData(true)
    }

    /**
     * Pull-to-refresh is allowed on the letter list; no refresh listener for it is defined here.
     */
    val bindUserLetterRefreshEnable: ObservableValue<Boolean> by lazy {
        ObservableValue(true)
    }

    /**
     * 加载更多监听
     */
    val bindLoadUserLetterMoreListener = OnLoadMoreListener {
        // Needs a cursor, which exists only after a page that had rows.
        userLetterTimestamp?.run {
            getUserLetter()
        }
    }
    /**
     * Edit flag of tab 2, toggled by updateEdit(forceRefresh = true). While it is true, load-more
     * on the letter list stays off.
     */
    private val bindPrivateEdit: ObservableValue<Boolean> by lazy {
        ObservableValue(false)
    }
    /**
     * Text typed on the chat page; sendMsg trims it, and doSendLetterApi clears it after a
     * successful send.
     */
    val bindMsgContent: ObservableValue<String> by lazy {
        ObservableValue("")
    }

    /**
     * Reset to false by closeLetterDetailState after each chat page.
     */
    val bindLetterDetailRefreshState: ObservableValue<Boolean> by lazy {
        ObservableValue(
            false
        )
    }
    /**
     * Pull-to-refresh on the chat loads the next page, so getUserLetterInfo leaves it enabled only
     * while the last page had rows.
     */
    val bindLetterDetailRefreshEnable: ObservableValue<Boolean> by lazy {
        ObservableValue(
            true
        )
    }

    /**
     * Chat rows in display order: pages are inserted at the front and sent letters are added at
     * the end.
     */
    val bindLetterDetailData: ObservableValue<ArrayList<UserLetterItemModel>> by lazy {
        ObservableValue<ArrayList<UserLetterItemModel>>()
    }
    /**
     * Set true after the first chat page and after each send, so the view moves to the last row.
     */
    val bindRecyclerToLast: ObservableValue<Boolean> by lazy {
        ObservableValue(
            false
        )
    }
    val bindLetterDetailItemType: ArrayList<ItemLayout> by lazy {
        // Type 0 uses the send layout, type 1 the receive layout.
        ArrayList<ItemLayout>().apply {
            add(ItemLayout(0, R.layout.item_chat_detail_send))
            add(ItemLayout(1, R.layout.item_chat_detail_receive))
        }
    }
    /**
     * Chat partner: its uid is the otherUid of getUserLetterInfo and the destUid of a send, so it
     * must be set before either call.
     */
    var otherUserInfo: UserLetterInfo? = null

    /**
     * Paging state: each cursor holds the send time of the last item of the last page, and it is
     * null before the first page or after an empty page. A null cursor makes the next request a
     * first page again.
     */
    private var letterDetailCanLoadMore = false
    private var userLetterCanLoadMore = false
    private var userLetterTimestamp: Long? = null
    private var userLetterDetailTimestamp: Long? = null
    private var noticeTimestamp: Long? = null
    private var systemTimestamp: Long? = null
    private var systemCanLoadMore = false

    /**
     * Tab clicks switch tabs. Delete, mark-read and select-all act on the current tab's selection
     * and do nothing on tab 0.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.llNotice -> {
                updateTabPos(0)
            }
            R.id.llDelete -> {
                doDelete()
            }
            R.id.llSystem -> {
                updateTabPos(1)
            }
            R.id.llPrivate -> {
                updateTabPos(2)
            }
            R.id.tvMarkRead -> {
                markRead()
            }
            R.id.llSelectAll -> {
                selectAll()
            }
            R.id.tvSendMsg -> {
                sendMsg()
            }
        }
    }

    /**
     * Sends only the selected letters that are still unread (status 0). If none are, it shows the
     * select-at-least-one toast, even when read letters are selected. selectNone = true shows
     * loading and clears the selection on success.
     */
    private fun markRead() {
        when (bindTabPos.value) {
            1 -> {
                val infos = ArrayList<NoticeBean>()
                systemEditMap.values.forEach {
                    if (it.status == 0) {
                        infos.add(it)
                    }
                }
                if (infos.size > 0) {
                    systemMsgReadOrDelete(infos, selectNone = true)
                } else {
                    ToastUtils.show(
                        AppContextHolder.getContext()
                            ?.getString(com.live.bw.R.string.msg_select_at_least_1)
                            ?: ""
                    )
                }
            }
            2 -> {
                val infos = ArrayList<UserLetterInfo>()
                userLetterEditMap.values.forEach {
                    if (it.status == 0) {
                        infos.add(it)
                    }
                }
                if (infos.size > 0) {
                    userLetterReadOrDelete(infos, selectNone = true)
                } else {
                    ToastUtils.show(
                        AppContextHolder.getContext()
                            ?.getString(com.live.bw.R.string.msg_select_at_least_1)
                            ?: ""
                    )
                }
            }
        }
    }

    /**
     * Deletes every selected letter or conversation of the current tab with status 2; an empty
     * selection shows the toast instead.
     */
    private fun doDelete() {
        when (bindTabPos.value) {
            1 -> {
                val infos = ArrayList<NoticeBean>()
                systemEditMap.values.forEach {
                    infos.add(it)
                }
                if (infos.size > 0) {
                    systemMsgReadOrDelete(infos, 2, false, true)
                } else {
                    ToastUtils.show(
                        AppContextHolder.getContext()
                            ?.getString(com.live.bw.R.string.msg_select_at_least_1)
                            ?: ""
                    )
                }
            }
            2 -> {
                val infos = ArrayList<UserLetterInfo>()
                userLetterEditMap.values.forEach {
                    infos.add(it)
                }
                if (infos.size > 0) {
                    userLetterReadOrDelete(infos, 2, false, true)
                } else {
                    ToastUtils.show(
                        AppContextHolder.getContext()
                            ?.getString(com.live.bw.R.string.msg_select_at_least_1)
                            ?: ""
                    )
                }
            }
        }
    }

    /**
     * Toggles between all and none for the current tab; tab 0 has no selection.
     */
    private fun selectAll() {
        when (bindTabPos.value) {
            1 -> {
                systemSelectAll()
            }
            2 -> {
                userLetterSelectAll()
            }
        }
    }

    /**
     * Conversation row opened last from the list; it is replaced on the next open and never
     * cleared here.
     */
    private var enterLetter: UserLetterInfo? = null

    //--------------------请求方法区---------------------------------------
    fun getNotice() {
        // Fetches one notice page for the current cursor; errors show no toast.
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/getNotice"
        val param = RequestHelper.buildParams()
        param["sendTime"] = noticeTimestamp
        postMapRequest<ArrayList<NoticeBean>>(url, param, showErrorToast = false) { list ->
            val data = if (noticeTimestamp == null) ArrayList() else bindNoticeData.value ?: ArrayList()
            list?.forEach { data.add(CommonMsgItemModel(it, this@MessageViewModel)) }
            noticeTimestamp = list?.lastOrNull()?.sendTime
            // An empty or null page turns load-more off and leaves the cursor null.
            bindNoticeLoadMoreEnable.value = !list.isNullOrEmpty()
            bindNoticeData.value = data
            closeState()
        }
    }

    fun getUserLetterInfo() {
        // Loads one page of the chat with otherUserInfo, paged by userLetterDetailTimestamp under
        // the same null-means-first rule as the lists.
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/getUserLetterInfo"
        val param = RequestHelper.buildParams()
        param["sendTime"] = userLetterDetailTimestamp
        param["otherUid"] = otherUserInfo?.uid
        postMapRequest<ArrayList<UserLetterInfo>>(url, param, showErrorToast = false) { list ->
            val firstPage = userLetterDetailTimestamp == null
            // A null cursor starts the chat over. Each letter is inserted at index 0 in turn, so a
            // page received as [c, b, a] is shown as a, b, c ahead of the rows already there.
            val data = if (firstPage) ArrayList() else bindLetterDetailData.value ?: ArrayList()
            // Older letters go in front of the ones already shown
            list?.forEach { data.add(0, UserLetterItemModel(it, this@MessageViewModel)) }
            letterDetailCanLoadMore = !list.isNullOrEmpty()
            // The cursor takes the last item of the page as received, which after the inserts is
            // the first row shown.
            userLetterDetailTimestamp = list?.lastOrNull()?.sendTime
            bindLetterDetailRefreshEnable.value = letterDetailCanLoadMore
            bindLetterDetailData.value = data
            // Only the first page asks for a jump to the last row; later pages leave
            // bindRecyclerToLast alone.
            if (firstPage) {
                bindRecyclerToLast.value = true
            }
            closeLetterDetailState()
        }
    }

    fun getUserLetter() {
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/getUserLetter"
        val param = RequestHelper.buildParams()
        param["sendTime"] = userLetterTimestamp
        postMapRequest<ArrayList<UserLetterInfo>>(url, param, showErrorToast = false) { list ->
            val data = if (userLetterTimestamp == null) ArrayList() else bindUserLetterData.value ?: ArrayList()
            list?.forEach { data.add(UserLetterItemModel(it, this@MessageViewModel)) }
            userLetterCanLoadMore = !list.isNullOrEmpty()
            userLetterTimestamp = list?.lastOrNull()?.sendTime
            // Load-more stays off in edit mode even when more pages exist, matching what
            // updateEdit sets.
            bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore && bindPrivateEdit.value != true
            bindUserLetterData.value = data
            closeUserLetterState()
        }
    }

    fun getSystemLetter() {
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/getSystemLetter"
        val param = RequestHelper.buildParams()
        param["sendTime"] = systemTimestamp
        postMapRequest<ArrayList<NoticeBean>>(url, param, showErrorToast = false) { list ->
            val data = if (systemTimestamp == null) ArrayList() else bindSystemData.value ?: ArrayList()
            list?.forEach { data.add(CommonMsgItemModel(it, this@MessageViewModel)) }
            systemCanLoadMore = !list.isNullOrEmpty()
            systemTimestamp = list?.lastOrNull()?.sendTime
            // Load-more stays off in edit mode even when more pages exist, matching what
            // updateEdit sets.
            bindSystemLoadMoreEnable.value = systemCanLoadMore && bindSystemEdit.value != true
            bindSystemData.value = data
            closeSystemState()
        }
    }

    fun getUnreadNum() {
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/getUnreadNum"
        val param = RequestHelper.buildParams()
        // The reply replaces the unread counts whole; errors show no toast.
        postMapRequest<MsgUnReadInfo>(url, param, showErrorToast = false) {
            bindUnReadInfo.value = it
        }
    }

    private fun changeNoticeRead(data: NoticeBean) {
        val action = "/center-client/message/changeNoticeRead"
        val url = "${ApiConfig.getBaseUrl()}$action"
        val param = RequestHelper.buildParams()
        param["noticeId"] = data.noticeId
        // The notice is marked read locally only after success; reassigning the same list makes
        // observers redraw it.
        postMapRequest<Any>(url, param, showErrorToast = true) {
            data.status = 1
            bindNoticeData.value = bindNoticeData.value
        }
    }

    /**
     * Marks one letter read (status 1) by id through the same endpoint as systemMsgReadOrDelete;
     * nothing local changes on success.
     */
    fun letterRead(l: Long) {
        val action = "/center-client/message/changeLetterStatusById"
        val url = "${ApiConfig.getBaseUrl()}$action"
        val param = RequestHelper.buildParams()
        val ids = ArrayList<Long>()
        ids.add(l)
        param["letterIdList"] = ids
        param["status"] = 1
        postMapRequest<Any>(url, param, showErrorToast = true) { }
    }

    private fun updateTabPos(pos: Int) {
        // A tap on the tab already shown is ignored. Otherwise updateEdit brings the shared edit,
        // select-all and title state in line with the new tab.
        if (bindTabPos.value != pos) {
            bindTabPos.value = pos
            updateEdit()
        }
    }

    /**
     * Writes the given text and time into the row kept in enterLetter and reassigns the list so it
     * redraws; does nothing if no row has been opened yet.
     */
    fun updateEnterLetter(content: String, l: Long) {
        enterLetter?.run {
            this.content = content
            this.sendTime = l
            bindUserLetterData.value = bindUserLetterData.value
        }
    }

    /**
     * Without forceRefresh it only copies the current tab's own edit and select-all flags into the
     * shared ones, as after a tab switch. With forceRefresh it toggles the current tab's edit
     * mode. Leaving edit mode clears the selection map, both select-all flags and every row's
     * checkbox. Load-more is off in edit mode and otherwise restored from the tab's last paging
     * result.
     */
    fun updateEdit(forceRefresh: Boolean = false) {
        var edit: Boolean
        when (bindTabPos.value) {
            0 -> {
                edit = false
                if (bindEdit.value == true) {
                    bindEdit.value = false
                }
            }
            1 -> {
                edit = bindSystemEdit.value ?: false
                if (forceRefresh) {
                    edit = !edit
                    bindSystemEdit.value = edit
                    if (!edit) {
                        systemEditMap.clear()
                        bindSystemSelectAll.value = false
                        bindSelectAll.value = false
                        bindSystemData.value?.run {
                            forEach {
                                if (it.bindSelect.value == true) {
                                    it.bindSelect.value = false
                                }
                            }
                        }
                    }
                } else {
                    bindSelectAll.value = bindSystemSelectAll.value
                }
                if (bindEdit.value != edit) {
                    bindEdit.value = edit
                }
                if (forceRefresh) {
                    // Reassigning the same list notifies observers, so the rows are drawn again
                    // for the new mode.
                    bindSystemData.value = bindSystemData.value
                }
                if (edit) {
                    bindSystemLoadMoreEnable.value = false
                } else {
                    bindSystemLoadMoreEnable.value = systemCanLoadMore
                }
            }
            2 -> {
                edit = bindPrivateEdit.value ?: false
                if (forceRefresh) {
                    edit = !edit
                    bindPrivateEdit.value = edit
                    if (!edit) {
                        userLetterEditMap.clear()
                        bindUserLetterSelectAll.value = false
                        bindSelectAll.value = false
                        bindUserLetterData.value?.run {
                            forEach {
                                if (it.bindSelect.value == true) {
                                    it.bindSelect.value = false
                                }
                            }
                        }
                    }
                } else {
                    bindSelectAll.value = bindUserLetterSelectAll.value
                }
                if (bindEdit.value != edit) {
                    bindEdit.value = edit
                }
                if (forceRefresh) {
                    bindUserLetterData.value = bindUserLetterData.value
                }
                if (edit) {
                    bindUserLetterLoadMoreEnable.value = false
                } else {
                    bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore
                }
            }
            2 -> {
                edit = bindPrivateEdit.value ?: false
                if (forceRefresh) {
                    edit = !edit
                    bindPrivateEdit.value = edit
                }
                if (bindEdit.value != edit) {
                    bindEdit.value = edit
                }
                if (forceRefresh) {
                    bindUserLetterData.value = bindUserLetterData.value
                }
                if (edit) {
                    bindUserLetterLoadMoreEnable.value = false
                } else {
                    bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore
                }
            }
        }
        // Runs last because it may switch edit mode back off when the tab has fewer than two rows.
        updateRightTitle()
    }

    /**
     * Changes the status of the given system letters; status 2 deletes them.
     */
    fun systemMsgReadOrDelete(
        infos: ArrayList<NoticeBean>,
        status: Int = 1,
        selectAll: Boolean = false,
        selectNone: Boolean = false,
        isAll: Boolean = false,
        finishPage: Boolean = false
    ) {
        // Only letters with a letterId go into letterIdList, but on success every given letter is
        // updated or removed.
        val action = "/center-client/message/changeLetterStatusById"
        val url = "${ApiConfig.getBaseUrl()}$action"
        val param = RequestHelper.buildParams()
        val ids = ArrayList<Long>()
        infos.forEach {
            it.letterId?.run {
                ids.add(this.toLong())
            }
        }
        param["letterIdList"] = ids
        param["status"] = status
        // selectNone also decides whether a loading indicator shows while the request runs.
        postMapRequest<Any>(url, param, showLoading = selectNone, showErrorToast = true) {
            infos.forEach {
                // Status 2 drops the row; any other status is written onto the letter, and the
                // list is reassigned once after the loop so observers redraw.
                if (status == 2) {
                    removeSysNotice(it)
                } else {
                    it.status = status
                }
            }
            if (status != 2) {
                bindSystemData.value = bindSystemData.value
            }
            if (selectNone) {
                systemSelectNone()
            }
            // A message deleted from its own page leaves the message centre's list too, and the
            // page closes.
            if (finishPage) {
                if (status == 2) infos.forEach { sendEvent(RemoveSysNoticeEvent(it)) }
                finishActivity()
            }
        }
    }

    /**
     * Compares the map size with the row count. With no rows and no selection, 0 equals 0, so
     * select-all turns on.
     */
    private fun checkSystemSelectAll() {
        val selectAll = systemEditMap.size == (bindSystemData.value?.run {
            this.size
        } ?: 0)
        bindSystemSelectAll.value = selectAll
        bindSelectAll.value = selectAll
    }

    // Resets a fixed range of letters to status 0, for testing
    fun testSystemMsg() {
        val action = "/center-client/message/changeLetterStatusById"
        val url = "${ApiConfig.getBaseUrl()}$action"
        val param = RequestHelper.buildParams()
        val sIds =
            "33174,33175,33176,33177,33178,33179,33180,33181,33182,33183,33184,33185,33186,33187,33188,33189,33190,33191,33192,33193,33194,33195,33196,33197,33198,33199,33200,33201,33202,33203,33204,33205,33206,33207,33208,33209"
        val ids = ArrayList<Long>()
        sIds.split(",").forEach {
            // Each piece of the comma-separated string is converted with ListUtils.toLong, and the
            // whole list is sent with status 0.
            ids.add(ListUtils.toLong(it))
        }
        param["letterIdList"] = ids
        param["status"] = 0
        postMapRequest<Any>(url, param, showErrorToast = true) { }
    }

    /**
     * When not all rows are selected, it checks every row and adds each letter with remove =
     * false, so earlier picks stay in the map. When all are selected, it clears everything
     * instead.
     */
    private fun systemSelectAll() {
        if (bindSystemSelectAll.value != true) {
            bindSystemData.value?.forEach {
                if (it.bindSelect.value != true) {
                    it.bindSelect.value = true
                }
                doSystemSelectOrRemove(it.info, false)
            }
            bindSystemSelectAll.value = true
            bindSelectAll.value = true
        } else {
            systemSelectNone()
        }
    }

    /**
     * Clears every checkbox, the map and both select-all flags; it also runs after a successful
     * request made with selectNone.
     */
    private fun systemSelectNone() {
        bindSystemData.value?.forEach {
            if (it.bindSelect.value != false) {
                it.bindSelect.value = false
            }
        }
        systemEditMap.clear()
        bindSystemSelectAll.value = false
        bindSelectAll.value = false
    }

    /**
     * Adds the letter if its id is absent. If the id is present, the letter is removed only when
     * remove is true, so select-all can add without toggling. A null letterId leaves the map
     * unchanged.
     */
    private fun doSystemSelectOrRemove(noticeBean: NoticeBean, remove: Boolean = true) {
        noticeBean.letterId?.run {
            if (!systemEditMap.containsKey(this.toLong())) {
                systemEditMap[this.toLong()] = noticeBean
            } else if (remove) {
                systemEditMap.remove(this.toLong())
            }
        }
    }

    /**
     * Same size comparison as checkSystemSelectAll, over the conversation rows.
     */
    private fun checkUserLetterSelectAll() {
        val selectAll = userLetterEditMap.size == (bindUserLetterData.value?.run {
            this.size
        } ?: 0)
        bindUserLetterSelectAll.value = selectAll
        bindSelectAll.value = selectAll
    }

    /**
     * Same all-or-none toggle as systemSelectAll, keyed by uid.
     */
    private fun userLetterSelectAll() {
        if (bindUserLetterSelectAll.value != true) {
            bindUserLetterData.value?.forEach {
                if (it.bindSelect.value != true) {
                    it.bindSelect.value = true
                }
                doUserLetterSelectOrRemove(it.info, false)
            }
            bindUserLetterSelectAll.value = true
            bindSelectAll.value = true
        } else {
            userLetterSelectNone()
        }
    }

    private fun userLetterSelectNone() {
        bindUserLetterData.value?.forEach {
            if (it.bindSelect.value != false) {
                it.bindSelect.value = false
            }
        }
        userLetterEditMap.clear()
        bindUserLetterSelectAll.value = false
        bindSelectAll.value = false
    }

    /**
     * Same add-or-toggle rule as doSystemSelectOrRemove, keyed by uid.
     */
    private fun doUserLetterSelectOrRemove(
        userLetterInfo: UserLetterInfo,
        remove: Boolean = true
    ) {
        userLetterInfo.uid?.run {
            if (!userLetterEditMap.containsKey(this.toLong())) {
                userLetterEditMap[this.toLong()] = userLetterInfo
            } else if (remove) {
                userLetterEditMap.remove(this.toLong())
            }
        }
    }

    /**
     * Changes the status of all letters exchanged with the given users; status 2 deletes them.
     */
    fun userLetterReadOrDelete(
        infos: ArrayList<UserLetterInfo>,
        status: Int = 1,
        selectAll: Boolean = false,
        selectNone: Boolean = false,
        isAll: Boolean = false,
        isNotify: Boolean = false
    ) {
        val action = "/center-client/message/changeLetterStatusByOtherUid"
        val url = "${ApiConfig.getBaseUrl()}$action"
        val param = RequestHelper.buildParams()
        // Entries with a null uid are left out of otherUidList but are still updated or removed
        // locally on success.
        val uids = ArrayList<Long>()
        infos.forEach {
            it.uid?.run {
                uids.add(this.toLong())
            }
        }
        param["otherUidList"] = uids
        param["status"] = status
        // Both the loading indicator and the error toast follow selectNone, so the plain read sent
        // on opening a row fails without a message.
        postMapRequest<Any>(url, param, showLoading = selectNone, showErrorToast = selectNone) {
            infos.forEach {
                // Status 2 drops the conversation row; any other status is written onto the entry,
                // and the list is reassigned once afterwards.
                if (status == 2) {
                    removeUserLetter(it)
                } else {
                    it.status = status
                }
            }
            if (status != 2) {
                bindUserLetterData.value = bindUserLetterData.value
            }
            if (selectNone) {
                userLetterSelectNone()
            }
            // A conversation deleted from the chat page leaves the message centre's list too.
            if (isNotify && status == 2) {
                infos.forEach { sendEvent(RemoveUserLetterEvent(it)) }
            }
        }
    }

    /**
     * Matches by letterId. The list is reassigned and the empty state rechecked even when no row
     * matched.
     */
    fun removeSysNotice(notice: NoticeBean) {
        val list = bindSystemData.value
        val model = list?.firstOrNull { notice.letterId == it.info.letterId }
        if (model != null) {
            list.remove(model)
        }
        bindSystemData.value = list
        closeSystemState()
    }

    /**
     * Matches by uid, so the whole conversation row goes; unlike removeSysNotice, nothing is
     * reassigned when no row matches.
     */
    fun removeUserLetter(info: UserLetterInfo) {
        val list = bindUserLetterData.value
        val model = list?.firstOrNull { info.uid == it.info.uid }
        if (model != null) {
            list.remove(model)
            bindUserLetterData.value = list
            closeUserLetterState()
        }
    }

    fun sendMsg() {
        val content = bindMsgContent.value
        // Trims spaces and control characters (code at or below ' ') from both ends; a blank
        // result sends nothing.
        val ctrim = "$content".trim { it <= ' ' }
        if (TextUtils.isEmpty(ctrim)) {
            return
        }
        doSendLetterApi(ctrim)
    }

    private fun doSendLetterApi(content: String) {
        val action = "/center-client/live/letter"
        val url = "${ApiConfig.getBaseUrl()}$action"
        val param = RequestHelper.buildParams()
        // Relies on otherUserInfo being set by the chat page.
        param["destUid"] = otherUserInfo?.uid
        param["content"] = content
        postMapRequest<Any>(url, param, showErrorToast = true) {
            bindMsgContent.value = ""
            // The sent letter is built from the current user and the local clock, not from the
            // reply, and appended to the chat as the user's own (type 0)
            val userInfo: User = UserManager.getUser()
            val userLetterInfo = UserLetterInfo(userInfo.getAvatar(), content, userInfo.getNickname(), System.currentTimeMillis(), userInfo.getUid(), 1)
            val arrayList = bindLetterDetailData.value ?: ArrayList()
            val mItemType = UserLetterItemModel(userLetterInfo, this@MessageViewModel)
            // Type 0 selects the send layout from bindLetterDetailItemType.
            mItemType.mItemType = 0
            arrayList.add(mItemType)
            bindLetterDetailData.value = arrayList
            bindRecyclerToLast.value = true
            // The message centre puts it on the conversation's preview
            sendEvent(UpdateEnterLetterEvent(content, userLetterInfo.sendTime ?: 0L))
        }
    }

    private fun closeState() {
        // Sets 2 when there are no rows and 4 otherwise, resets the refresh and load-more flags,
        // then rechecks the title.
        bindNoticeRvStatus.value = if (bindNoticeData.value?.run {
                this.size
            } ?: 0 == 0) 2 else 4
        bindNoticeRefreshState.value = false
        bindNoticeLoadMore.value = false
        updateRightTitle()
    }

    private fun closeSystemState() {
        // Sets 2 when there are no rows and 4 otherwise, resets the refresh and load-more flags,
        // then rechecks the title.
        bindSystemRvStatus.value = if (bindSystemData.value?.run {
                this.size
            } ?: 0 == 0) 2 else 4
        bindSystemRefreshState.value = false
        bindSystemLoadMore.value = false
        updateRightTitle()
    }

    private fun closeUserLetterState() {
        // Sets 2 when there are no rows and 4 otherwise, resets the refresh and load-more flags,
        // then rechecks the title.
        bindUserLetterRvStatus.value = if (bindUserLetterData.value?.run {
                this.size
            } ?: 0 == 0) 2 else 4
        bindUserLetterRefreshState.value = false
        bindUserLetterLoadMore.value = false
        updateRightTitle()
    }

    /**
     * The chat has no empty-state code; only its pull-to-refresh flag is reset.
     */
    private fun closeLetterDetailState() {
        bindLetterDetailRefreshState.value = false
    }

    /**
     * With more than one row, the title offers edit or done depending on bindEdit. With one row or
     * none, that tab's edit mode is switched off and the title is hidden, so a list that shrinks
     * through deletes leaves edit mode. Example: deleting down to 1 row on tab 2 sets
     * bindPrivateEdit false and the title to empty.
     */
    private fun updateRightTitle() {
        var infos: ArrayList<*>? = null
        when (bindTabPos.value) {
            0 -> {
                bindRightTitle.value = ""
                return
            }

            1 -> {
                infos = bindSystemData.value
            }
            2 -> {
                infos = bindUserLetterData.value
            }
        }
        // The elvis binds before the comparison, so a null list counts as 0 rows.
        if (infos?.run { this.size } ?: 0 > 1) {
            bindRightTitle.value = if (bindEdit.value == true) AppContextHolder.getContext()
                ?.getString(com.live.bw.R.string.dialog_accomplished)
                ?: "" else AppContextHolder.getContext()
                ?.getString(com.live.bw.R.string.edit)
                ?: ""
        } else {
            bindEdit.value = false
            when (bindTabPos.value) {
                1 -> {
                    bindSystemEdit.value = false
                }
                2 -> {
                    bindPrivateEdit.value = false
                }
            }
            bindRightTitle.value = ""
        }
    }
    //--------------------请求方法区 end---------------------------------------

}
