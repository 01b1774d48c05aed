/*
 * Runs the main tabbed screen: initView builds tabs from CommonApp.tabBeans, hands them to
 * MainViewModel and opens the first through switchTab, which creates each fragment lazily and lets
 * switchFragment hide the others in one transaction. Startup popups go through dialogQueue, which
 * is made only when the notification permission dialog was not shown; fetchAndShowNotice and
 * UpdateClickHandler advance it with addDialog, skip or showNext. EventBus registration spans
 * onCreate to onDestroy. onResume clears idle SVGA caches and sends config requests for a
 * logged-in user. Back needs two presses within 2000 ms unless the screen was opened at page 4.
 */
package live.kotlin.code.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.http.ConfigRequest
import app.http.LiveRequest
import app.http.RequestHelper
import app.util.ApiConfig
import com.live.fox.utils.AppContextHolder
import util.ListUtils
import com.android.support.facebook
import com.google.android.gms.base.ads
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.common.HotGameListener
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.databinding.MainActivityNewBinding
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.ImSessionHelper
import com.live.fox.manager.LoginManager
import com.live.fox.manager.PopupQueueManager
import com.live.fox.ui.MainActivity
import com.live.fox.ui.dialog.AnchorRoomChangeDialog
import com.live.fox.ui.dialog.NotificationPermissionDialog
import com.live.fox.ui.dialog.notice.NoticeBean
import com.live.fox.ui.dialog.notice.NoticeDialog
import com.live.fox.ui.live.PermissionResultCallback
import com.live.fox.ui.mine.activity.ShopActivity
import com.live.fox.ui.svga.SvgaCacheGroup
import com.live.fox.ui.svga.SvgaGiftCache
import com.live.fox.ui.svga.SvgaPool
import com.live.fox.utils.CacheStore
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.SystemBarUtils
import com.live.fox.utils.ToastHelper
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.GetRequest
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import config.AppFlags
import dialogs.FirstDepositDialog
import helper.NotificationChecker
import helper.RefreshHeaderCreator
import homepage.ActivityFragment
import app.home.HomeFragment
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseActivity
import live.kotlin.code.ui.homegame.HomeGameFragment
import live.kotlin.code.ui.homeprofile.ProfileFragment
import live.kotlin.code.viewmodel.MainViewModel
import livepage.LiveFragment
import network.result.HttpResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester
import resource.SvgaResourceCounter
import room.LiveRoomState
import room.UserSession
import utils.StringFormatUtils
import tools.RequestFactory
import tracker.ActivityResumeHelper
import com.live.fox.utils.AppUtils

/**
 * Subclasses supply onContentReady, which initView calls right after creating dialogQueue, so the
 * hook can rely on the queue being present.
 */
abstract class CommonMainNew : BaseActivity<MainActivityNewBinding>(R.layout.main_activity_new), HotGameListener {
    lateinit var viewModel: MainViewModel
    var homeFragment: HomeFragment? = null
    var liveFragment: LiveFragment? = null
    var homeGameFragment: HomeGameFragment? = null
    var profileFragment: ProfileFragment? = null
    var activityFragment: ActivityFragment? = null
    /**
     * Set from the "page" extra in initView. onBackPressed treats 4 as finish-at-once and then
     * resets it to DEFAULT_INDEX, so only the first back press after such a launch skips the
     * confirmation.
     */
    var pageIndex = 0
    /**
     * True once initView shows NotificationPermissionDialog; dialogQueue is then not created and
     * onContentReady is not called in that run of initView.
     */
    var notificationDialogShown = false
    /**
     * Read from the "close_notice_key" extra; when true, fetchAndShowNotice returns before any
     * request and leaves dialogQueue untouched.
     */
    var closeNoticeOnStart = false
    /**
     * Null until initView creates it. The success path of fetchAndShowNotice dereferences it with
     * !!, so that method expects to run after initView has created the queue.
     */
    var dialogQueue: PopupQueueManager? = null
    /**
     * Filled by initView with the home tab moved to the front; selectGameTab looks up positions in
     * this list.
     */
    val tabs = ArrayList<TabBean>()
    val lifecycleListener = ActivityLifecycleListener()
    /**
     * Holds this activity so that an update-dialog click with which 1 can call
     * dialogQueue.showNext.
     */
    val updateClickHandler = UpdateClickHandler(this)

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun startMain(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun startMainAtPage(context: Context, page: Int) {
            // The flag is set before launch; initView later reads the "page" extra into pageIndex.
            LiveRoomState.openWithPage = true
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("page", page)
            context.startActivity(intent)
        }
    }

    /**
     * Each outcome either hands dialogQueue a dialog or calls skip, except a finishing activity or
     * a null result, which do neither. A successful parse makes two queue calls: one for the
     * notice list and one for the first-deposit offer. For example, two notices with firstRecharge
     * 0 give addDialog(NoticeDialog) then skip; an empty list with firstRecharge 1 gives skip then
     * addDialog(FirstDepositDialog).
     */
    fun fetchAndShowNotice() {
        if (closeNoticeOnStart) return
        ConfigRequest.InstanceHolder.INSTANCE.getNotice(object : JsonCallback<String>() {
            override fun onError(response: HttpResult<*>?) {
                super.onError(response)
                dialogQueue?.skip()
            }

            override fun onSuccess(code: Int, msg: String?, result: String?) {
                val bodyStr = result
                if (!isFinishing && bodyStr != null) {
                    if (code == 0 && !TextUtils.isEmpty(bodyStr)) {
                        // The shown flag is stored as soon as a non-empty body arrives with code
                        // 0, even when state is saved and no dialog is queued.
                        CacheStore.getInstance("appnotice").put("isShown", true)
                        // Once state is saved, no dialog is added and control falls through to the
                        // single skip below.
                        if (!supportFragmentManager.isStateSaved) {
                            // A body that parses to null gives a single skip and returns.
                            val noticeBean = AppUtils.fromJson(NoticeBean::class.java, bodyStr) as NoticeBean? ?: run {
                                dialogQueue?.skip()
                                return
                            }
                            if (noticeBean.configAppNoticeList != null && noticeBean.configAppNoticeList.size > 0) {
                                val noticeDialog = NoticeDialog()
                                val bundle = Bundle()
                                bundle.putSerializable("DATA", noticeBean)
                                noticeDialog.arguments = bundle
                                dialogQueue!!.addDialog(noticeDialog, "web view dialog")
                            } else {
                                dialogQueue!!.skip()
                            }

                            // Checked whether or not a notice dialog was queued, so one response
                            // can queue both dialogs.
                            if (noticeBean.firstRecharge == 1) {
                                val dialog = FirstDepositDialog()
                                dialogQueue!!.addDialog(dialog, "FirstDepositDialog")
                                return
                            }
                            dialogQueue!!.skip()
                            return
                        }
                    }
                    // Reached for a non-zero code, an empty body or saved state.
                    dialogQueue?.skip()
                }
            }
        })
    }

    /**
     * Acts only when the "enterRoom" store holds a liveId key, and passes that id to AppIMManager
     * to leave the group.
     */
    fun leaveLiveGroup() {
        if (CacheStore.getInstance("enterRoom").prefs.contains("liveId")) {
            AppIMManager.ins().loginOutGroup(CacheStore.getInstance("enterRoom").getString("liveId"))
        }
    }

    abstract fun onContentReady()

    /**
     * bright goes to setLightMode; every tab passes true except "my", which passes false.
     */
    fun applyStatusBar(bright: Boolean) {
        StatusBarUtils.setTransparent(this)
        SystemBarUtils.setTranslucent(this, true)
        SystemBarUtils.setLightMode(this, bright)
    }

    /**
     * A new HomeGameFragment is added to R.id.fl_main in the same transaction that shows it, so
     * creation and display commit together; later calls reuse the cached one.
     */
    fun showGameFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = RequestFactory.beginTransaction(fragmentManager, fragmentManager)

        val fragment = homeGameFragment ?: run {
            val newFragment = HomeGameFragment(false)
            homeGameFragment = newFragment
            fragmentTransaction.add(R.id.fl_main, newFragment)
            newFragment
        }

        switchFragment(fragmentTransaction, fragment)
    }

    /**
     * Every cached fragment is hidden and the target is shown before the commit. The target is also
     * in the cached set, so the order of these calls matters.
     */
    fun switchFragment(fragmentTransaction: FragmentTransaction, fragment: Fragment) {
        homeFragment?.let { fragmentTransaction.hide(it) }
        liveFragment?.let { fragmentTransaction.hide(it) }
        homeGameFragment?.let { fragmentTransaction.hide(it) }
        profileFragment?.let { fragmentTransaction.hide(it) }
        activityFragment?.let { fragmentTransaction.hide(it) }
        fragmentTransaction.show(fragment)
        // commit() throws once the activity state has been saved, so tab switches are expected
        // only while the activity is active.
        fragmentTransaction.commit()
    }

    /**
     * Codes other than the five handled here change nothing, including the empty string initView
     * passes when tabs is empty. Every tab except "home" first passes LoginManager.checkLogin, and
     * when that returns false the fragment is not switched.
     */
    fun switchTab(code: String) {
        when (code) {
            "home" -> {
                applyStatusBar(true)
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val fragment = homeFragment ?: run {
                    val newFragment = HomeFragment()
                    homeFragment = newFragment
                    fragmentTransaction.add(R.id.fl_main, newFragment)
                    newFragment
                }
                switchFragment(fragmentTransaction, fragment)
            }
            "game" -> {
                if (LoginManager.getInstance().checkLogin(this)) {
                    // On a Google Play build with games disabled for the user, the shop opens
                    // instead and the current fragment stays.
                    if (AppFlags.isForGooglePlay && !UserSession.gameEnabled) {
                        ShopActivity.start(this)
                    } else {
                        applyStatusBar(true)
                        showGameFragment()
                    }
                }
            }
            "live" -> {
                if (LoginManager.getInstance().checkLogin(this)) {
                    applyStatusBar(true)
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = liveFragment ?: LiveFragment().also {
                        liveFragment = it
                        fragmentTransaction.add(R.id.fl_main, it)
                    }
                    switchFragment(fragmentTransaction, fragment)
                }
            }
            "activity" -> {
                if (LoginManager.getInstance().checkLogin(this)) {
                    applyStatusBar(true)
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = activityFragment ?: ActivityFragment().also {
                        activityFragment = it
                        fragmentTransaction.add(R.id.fl_main, it)
                    }
                    switchFragment(fragmentTransaction, fragment)
                }
            }
            "my" -> {
                if (LoginManager.getInstance().checkLogin(this)) {
                    applyStatusBar(false)
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    val fragment = profileFragment ?: ProfileFragment().also {
                        profileFragment = it
                        fragmentTransaction.add(R.id.fl_main, it)
                    }
                    switchFragment(fragmentTransaction, fragment)
                }
            }
        }
    }

    fun selectGameTab() {
        var hasGame = false
        var gamePos = 0
        for (i in tabs.indices) {
            if ("game" == tabs[i].code) {
                hasGame = true
                gamePos = i
                break
            }
        }
        // Selection moves only when a "game" tab was kept in tabs. It uses the position of that
        // tab in tabs.
        if (hasGame && LoginManager.getInstance().checkLogin(this)) {
            viewModel.bindTabSelectPos.setValue(gamePos)
        }
    }

    /**
     * selectGameTab runs whichever branch was taken, so even when the shop opens, the tab bar
     * moves to the game tab if one exists and login passes.
     */
    final override fun onHotGameClick(hotGameTag: HotGameBean?) {
        if (LoginManager.getInstance().checkLogin(this)) {
            if (AppFlags.isForGooglePlay && !UserSession.gameEnabled) {
                ShopActivity.start(this)
            } else {
                applyStatusBar(true)
                showGameFragment()
                // showGameFragment has just set homeGameFragment if it was null, so the !! holds
                // here.
                homeGameFragment!!.selectGame(hotGameTag)
            }
        }
        selectGameTab()
    }

    /**
     * IM connects only for a logged-in user, and ImSessionHelper.prepare runs before connectIM.
     */
    final override fun initData() {
        if (LoginManager.getInstance().isLogin()) {
            ImSessionHelper.prepare()
            AppIMManager.ins().connectIM(IMConnectCallback(this))
        }
    }

    override fun initView() {
        // viewModel is lateinit and must be assigned before binding.setViewModel and the tab
        // LiveData calls below.
        viewModel = ofScopeActivity(MainViewModel::class.java)
        binding.setViewModel(viewModel)
        addLoadingObserve(viewModel)
        val baseInfo: BaseInfo? = UserSession.baseInfo
        // These set process-wide defaults for every SmartRefreshLayout and ClassicsFooter, not
        // just this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator(this, 15))
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(com.live.bw.R.string.loading)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        val notificationChecker = NotificationChecker(applicationContext)
        val enabled = notificationChecker.areNotificationsEnabled()
        // The dialog appears only when notifications are off and the "notification is showed" flag
        // is still false; this method reads the flag but does not write it.
        val showed = CacheStore.getInstance().getBoolean("notification is showed", false)
        if (!enabled && !showed) {
            notificationDialogShown = true
            NotificationPermissionDialog().show(supportFragmentManager, "notification dialog")
        }
        if (intent != null) {
            pageIndex = intent.getIntExtra("page", 0)
            closeNoticeOnStart = intent.getBooleanExtra("close_notice_key", false)
        }
        applyStatusBar(true)
        viewModel.bindAnchorShow.setValue(AppFlags.showAnchor)
        var index = 0
        for (tab in CommonApp.tabBeans) {
            val currentTab = tab
            LogUtils2.log(StringFormatUtils.concat("Tabinfo sort： ", index, "  ", currentTab.tagName))
            // Only the first four entries of CommonApp.tabBeans are read, and unknown codes still
            // use up one of them. profileTabIndex stores the position in CommonApp.tabBeans,
            // not in tabs. For example, [live, my, home] gives tabs [home, live, my] but
            // profileTabIndex 1, while my sits at position 2 in tabs.
            if (index < 4) {
                when (currentTab.code) {
                    "home" -> {
                        tabs.add(0, currentTab)
                        val activityRef: WeakReference<Activity>? = CommonApp.activityRef
                    }
                    "live" -> tabs.add(currentTab)
                    "game" -> tabs.add(currentTab)
                    "activity" -> tabs.add(currentTab)
                    "my" -> { tabs.add(currentTab); CommonApp.profileTabIndex = index }
                }
            }
            index++
        }
        // The list is published before the selection observer is attached.
        viewModel.bindTabList.setValue(tabs)
        viewModel.bindTabSelectPos.observe(this, LiveDataObserverWrapper(TabSelectObserver(this)))
        // With an empty tabs list the default tab is null, switchTab gets "" and no fragment is
        // shown, which leaves homeFragment null for the check in onResume.
        val defaultTab = ListUtils.getOrNull(0, tabs) as TabBean?

        val defaultCode = defaultTab?.code

        switchTab(defaultCode ?: "")
        // While the permission dialog is up, both the popup queue and onContentReady are skipped
        // for this run.
        if (!notificationDialogShown) {
            dialogQueue = PopupQueueManager(this)
            onContentReady()
        }
        if (CacheStore.getInstance("liveforanchor").prefs.contains("liveId")) {
            val aid = CacheStore.getInstance("liveforanchor").getString("anchorId")
            val liveId = CacheStore.getInstance("liveforanchor").getString("liveId")
            // The unfinished live (and its OBS variant) is stopped only when a stored anchorId is
            // non-empty. A liveId that fails to parse is sent as 0.
            if (!TextUtils.isEmpty(aid)) {
                if (LoginManager.getInstance().isLogin()) {
                    val clearVoiceCallback = VoiceClearCallback()
                    RequestHelper.post("", android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/voice/clear"), RequestHelper.getCommonParams(), clearVoiceCallback)
                }
                LiveRequest.stopLive(aid.toLong(), ListUtils.toLong(liveId), AnchorLogoutCallback(liveId))
                LiveRequest.stopObsLive(aid.toLong(), ListUtils.toLong(liveId), AnchorGroupLogoutCallback(liveId))
            }
        }
        leaveLiveGroup()
        // A logged-in user gets this voice-clear request whether or not a stored anchor was found
        // above.
        if (LoginManager.getInstance().isLogin()) {
            val callback = VoiceClearCallback()
            RequestHelper.post("", android.support.v4.media.d_2.n(StringBuilder(), "/live-recreation/voice/clear"), RequestHelper.getCommonParams(), callback)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with resultCode 555 reach profileFragment, and the !! expects the "my" tab
        // to have been opened already.
        if (resultCode == 555) profileFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        if (4 != pageIndex) {
            // For example, with lastBackPressTime 0 the first press stores now and shows the
            // toast. A second press 1500 ms later finishes. One 2500 ms later instead stores its
            // own time and shows the toast again.
            val now = System.currentTimeMillis()
            val lastPressTime = AppUtils.lastBackPressTime
            val shouldExit = (lastPressTime != 0L) && (now - lastPressTime < 2000L)
            if (!shouldExit) {
                AppUtils.lastBackPressTime = now
            }
            if (shouldExit) {
                // A floating room window is removed, its live group left and its player released
                // before finish.
                if (LiveRoomState.isFloating) {
                    addToWindow(false)
                    LiveRoomState.isInRoom = false
                    leaveLiveGroup()
                    AppUtils.releaseFloatingPlayer()
                }
                finish()
            } else {
                ToastHelper.show(getString(com.live.bw.R.string.retryProgress))
            }
        } else {
            finish()
        }
        pageIndex = DEFAULT_INDEX
    }

    override fun onClick(view: View) {
        // Clicks on layout_open_live are throttled by isFastClick(5000L). A logged-in user then
        // gets a camera and microphone permission request whose result goes to
        // PermissionResultCallback.
        if (view.id == R.id.layout_open_live && !AppUtils.isFastClick(5000L)) {
            if (LoginManager.getInstance().checkLogin(this)) {
                val permissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                PermissionRequester(this).permissions(*permissions).request(PermissionResultCallback(this, 23))
            }
        }
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // finishOnCreate ends the activity before it registers with EventBus.
        if (CommonApp.finishOnCreate) {
            finish()
            return
        }
        EventBus.getDefault().register(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unlike the back-press exit, this also clears isFloating and leaves the group of
        // LiveRoomState.currentLive when one is set.
        if (LiveRoomState.isFloating) {
            LiveRoomState.isFloating = false
            LiveRoomState.isInRoom = false
            LiveRoomState.currentLive?.let {
                AppIMManager.ins().loginOutGroup(it.liveId.toString())
            }
            leaveLiveGroup()
            AppUtils.releaseFloatingPlayer()
        }
    }

    /**
     * Runs on the main thread for events posted while the activity is registered, between onCreate
     * and onDestroy. Only type 199 opens AnchorRoomChangeDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(messageEvent: MessageEvent) {
        if (messageEvent.type == 199) {
            AnchorRoomChangeDialog.show(this, getString(com.live.bw.R.string.anchor_room_change),
                AnchorRoomChangeCallback(0)
            )
        }
    }

    final override fun onResume() {
        facebook.a(this)
        super.onResume()
        // Relaunches the app from its launch intent and exits the process whenever the activity
        // resumes with no home fragment. homeFragment is set only by switchTab("home"), and
        // initView always moves a "home" tab to the front. It runs only when no tab config is
        // loaded (CommonApp.tabBeans empty); a config whose first four entries hold no "home"
        // skips it.
        if (homeFragment == null && CommonApp.tabBeans.isEmpty()) {
            val context = AppContextHolder.getContext()
            context?.let { ctx ->
                val intent = ctx.packageManager?.getLaunchIntentForPackage(ctx.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                Runtime.getRuntime().exit(0)
            }
        }

        ActivityResumeHelper.onActivityResumed(this)
        if (LoginManager.getInstance().isLogin()) {
            // Each SVGA store is cleared on its own when its counter reports zero.
            val room = SvgaResourceCounter.getInstance()
            if (room.getGiftCacheCount() == 0) {
                SvgaGiftCache.SvgaGiftCacheClearer.INSTANCE.clear()
            }
            if (room.getPoolCount() == 0) {
                SvgaPool.getInstance().clear()
            }
            if (SvgaResourceCounter.getInstance().getCacheGroupCount() == 0) {
                SvgaCacheGroup.SvgaCacheCleaner.INSTANCE.clear()
            }

            val uid = LoginManager.getInstance().getUser().uid
            val liveConfigCallback = LicenceConfigCallback()
            // The livePathConfig GET carries the user's uid in the query string and the headers
            // built by RequestHelper.
            val url = ApiConfig.getConfigBaseUrl() + "/config-client/liveConfig/livePathConfig?uid=" + uid
            val headers: HttpHeaders = RequestHelper.buildHeaders()
            @Suppress("UNCHECKED_CAST")
            val request = RequestFactory.get(url, "") as GetRequest<String>
            request.headers(headers)
            request.execute(liveConfigCallback)

            val requestCallback = VoiceClearCallback()
            // After the config GET, a POST goes to LiveRoomState.Paths.resumePath with the common
            // params.
            RequestHelper.post("", ApiConfig.getApiBaseUrl() + LiveRoomState.Paths.resumePath, RequestHelper.getCommonParams(), requestCallback)
        }
        ads(this).a()
    }

    final override fun onStop() {
        super.onStop()
        addToWindow(false)
    }
}
