/*
 * A game-centre screen: when its view is created it fills a four-column grid of shortcut functions
 * from the current tab's tag list, shows the user's coin balance and requests the game platforms.
 * loadGameList fetches the games for one menu and shows them in a grid adapter when the menu
 * remark is "3", or in a linear lottery adapter otherwise. A hot-game request that arrives before
 * menuList has entries is parked in hasPendingHotGame and targetHotGame, then replayed after the
 * next successful game-list load. The balance is refreshed on every resume and on each
 * GoldCoinEvent; the fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroyView. Game taps route by category and game id to NavigationHelper, the Thai lottery
 * screen or GameLauncher.startGame, which uses the shared isStartingGame flag and one loading
 * popup to block repeat starts while the start-game request runs.
 */
package live.kotlin.code.ui.homegame

import account.AccountStore
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.utils.AppContextHolder
import com.live.fox.utils.AppContextHolder as AppContextHolder2
import base.BaseFragment
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.ui.usdthome.agent.ClickRouter
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.okgo.OkGoRequestHelper
import com.lxj.xpopup.enums.PopupStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.config.AppConstants
import app.config.SessionState
import event.GoldCoinEvent
import util.ListUtils
import helper.LoadingPopupHolder
import app.http.RequestHelper
import live.kotlin.code.entity.BalanceFun
import live.kotlin.code.entity.GameMenu
import live.kotlin.code.entity.GameModel
import live.kotlin.code.help.WrapContentGridLayoutManager
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import live.kotlin.code.widget.XmLoadingView
import navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.lxj.xpopup.core.PopupInfo
import tools.RequestFactory
import app.util.ApiConfig

/**
 * showBack is read once, in onViewCreated, and only decides whether the back arrow is visible.
 */
class GameCentreFragment(val showBack: Boolean = false) : BaseFragment(R.layout.fragment_game_centre) {
    companion object {
        // Set while a game is being started, so a second start is ignored
        @JvmField
        var isStartingGame = false
    }
    /**
     * These views are bound in onViewCreated; touching them before that, for example from a
     * callback that fires earlier, throws UninitializedPropertyAccessException.
     */
    lateinit var funcBalance: RecyclerView
    lateinit var gameMenu: RecyclerView
    lateinit var gameContent: RecyclerView
    lateinit var mTvbalance: TextView
    lateinit var statusbarPlaceholder: View
    /**
     * The adapters and lists are created once in init, so they outlive a destroyed view and are
     * reused by the next one.
     */
    val menuAdapter: GameMenuAdapter
    val menuList: ArrayList<GameMenu>
    val gameListAdapter: GameListAdapter
    val lotteryAdapter: LotteryDetailAdapter
    val balanceFunList: ArrayList<BalanceFun>
    /**
     * Assigned only when a hot game is deferred and read only while hasPendingHotGame is true,
     * which keeps this lateinit from being read before it is set.
     */
    lateinit var targetHotGame: HotGameBean
    /**
     * selectMenuForHotGame unchecks menuList[selectedIndex] before moving the selection, so this
     * must stay a valid index into menuList.
     */
    var selectedIndex:Int = 0 // 当前选中的主菜单索引
    var canSwitchMenu = false // 上拉加载：每第二次上拉切换到下一个主菜单
    /**
     * True from the moment handleHotGame parks a request until the next successful game-list load
     * replays it.
     */
    var hasPendingHotGame = false
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Captured on each loadGameList call and read later by the click listeners; while it is null,
     * taps that would go through GameLauncher do nothing.
     */
    var currentUser: User? = null
    /**
     * The asset request is sent only for a logged-in user, and BalanceLoadCallback receives both
     * that user and this fragment.
     */
    override fun onResume() {
        super.onResume()
        val user = AccountStore.getLoggedInUser()
        if (user!=null)
            RequestHelper.postJson(
                "",
                ApiConfig.getHost() + AppConstants.ApiPaths.ASSETS_PATH,
                RequestHelper.buildParams(),
                BalanceLoadCallback(user, this)
                    )
    }
    init {
        menuAdapter= GameMenuAdapter()
        menuList= ArrayList()
        gameListAdapter= GameListAdapter()
        lotteryAdapter=LotteryDetailAdapter()
        balanceFunList= ArrayList()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        funcBalance= view.findViewById(R.id.game_centre_function)
        gameMenu= view.findViewById(R.id.game_centre_menu)
        gameContent= view.findViewById(R.id.game_centre_content)
        mTvbalance= view.findViewById(R.id.game_centre_balance)
        refreshLayout= view.findViewById(R.id.game_centre_content_refresh)
        statusbarPlaceholder= view.findViewById(R.id.statusbar_placeholder)
        // The back arrow's clicks go to ClickRouter, which is given this fragment and the code 9.
        view.findViewById<ImageView>(R.id.game_center_back).also {
            it.visibility = if (showBack) View.VISIBLE else View.GONE
            it.setOnClickListener(ClickRouter(this,9))
        }
        // -1 is MATCH_PARENT; the placeholder takes the status bar's height so the content below
        // starts under the bar.
        statusbarPlaceholder.layoutParams = ConstraintLayout.LayoutParams(
            -1,
            StatusBarUtils.getStatusBarHeight(activity)
        )
        refreshLayout.setOnRefreshListener(SwitchCallbackListener(this,23))
        refreshLayout.setOnLoadMoreListener(MultiCallbackHandler(this,22))
        // Registration is paired with the unregister in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so the pair must stay tied to the view's lifecycle.
        EventBus.getDefault().register(this)
        // Rebuilt on every view creation: cleared, then filled from the selected tab's tags; when
        // ListUtils.get yields null, the safe call leaves the list empty.
        balanceFunList.clear()
        (ListUtils.get(CommonApp.tabIndex, CommonApp.tabBeans) as TabBean?)?.run {
            systemConfigTagList?.forEach {
                balanceFunList.add(BalanceFun(it.tagNameShow, icon = it.iconUrl))
            }
        }
        // Each view gets a new BalanceFunAdapter whose items are replaced with the entries of
        // balanceFunList; taps go to HomeTabActionHandler.
        val balanceFunAdapter = BalanceFunAdapter()
        funcBalance.adapter = balanceFunAdapter.also {
            it.items.run {
                if (this.isNotEmpty()) this.clear()
                this.addAll(balanceFunList)
            }
            it.onFunClick = HomeTabActionHandler(this)
        }
        funcBalance.layoutManager = GridLayoutManager(requireContext(),4)
        UserManager.getInstance().javaClass
        // The cached coin balance is shown straight away; onResume and onEvent update it later.
        val user= UserManager.getUser(true)
        mTvbalance.text= MoneyFormatUtils.format(user.goldCoin)
        // The uid parameter falls back to 0L when there is no current user, so the platform
        // request is still sent.
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/gamePlatforms")
        OkGoRequestHelper.withHeaders(OkGoRequestHelper.buildRequest(url,
            RequestHelper.buildParams().apply {
                put("label",5)
                UserManager.getInstance().javaClass
                put("uid", UserManager.getCurrentUser()?.uid?:0L)

            }), RequestHelper.buildHeaders()).execute(GameMenuLoadCallback(this))
        menuAdapter.onMenuSelected = GameMenuSelectHandler(this)
    }
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
    /**
     * Runs on the main thread, so it can write mTvbalance. The event data is parsed as JSON, and
     * only a matching uid updates the balance. Example: {"uid":7,"goldCoin":12.5} with user uid 7
     * sets goldCoin to 12.5 and shows it formatted. A missing uid reads as -1, and a missing
     * goldCoin as -1.0. Malformed JSON is caught and changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(goldCoinEvent: GoldCoinEvent) {
        try {
            UserManager.getInstance().javaClass
            UserManager.getUser(true).run {
                val obj = JSONObject(goldCoinEvent.data)
                if (obj.optLong("uid", -1)==uid){
                    val optDouble = obj.optDouble("goldCoin", -1.0)
                    UserManager.getInstance().javaClass
                    UserManager.getCurrentUser().goldCoin=
                         optDouble
                    mTvbalance.text = MoneyFormatUtils.format(optDouble)
            }
            }
        }catch (e: Exception){
            e.stackTrace
        }
    }
    /**
     * Fast repeat taps are dropped first. Only the first request made while menuList is empty is
     * parked. Any later one, including a second early request, goes straight to
     * selectMenuForHotGame, which finds no match in an empty list.
     */
    fun handleHotGame(f: HotGameBean) {
        if (ApiConfig.isFastClick()) return
        if (menuList.isNullOrEmpty()&&!hasPendingHotGame) {
            hasPendingHotGame = true
            targetHotGame = f
        } else {
            selectMenuForHotGame(f)
        }
    }
    /**
     * Selects every menu whose third config equals the hot game's remark. Example: selectedIndex 0
     * and a match at 3 unchecks row 0, checks row 3, refreshes both rows, sets selectedIndex to 3,
     * loads that menu's games and scrolls to it. If several menus match, each is loaded in turn
     * and the last one stays selected.
     */
    fun selectMenuForHotGame(f:HotGameBean) {
        menuList.forEachIndexed { index, menu ->
            if (menu.getThirdConfig() == f.remark) {
                // 1. 更新菜单选中状态
                menuList[selectedIndex].setCheck(false)
                menuList[index].setCheck(true)
                menuAdapter.notifyItemChanged(index)
                menuAdapter.notifyItemChanged(selectedIndex)
                selectedIndex = index
                loadGameList(menu)
                // 2. 滚动到目标菜单
                gameMenu.layoutManager?.scrollToPosition(index)
            }
        }
    }

    /**
     * Shows the loading popup, then requests the labels and games for the menu's id. Both branches
     * send the same GET, tagged "gameData", and differ only in how the response is shown. The
     * click listeners are reassigned on each call.
     */
    fun loadGameList(b: GameMenu) {
        showLoading(getString(com.live.bw.R.string.baseLoading), false, false)
        UserManager.getInstance().javaClass
        currentUser = UserManager.getCurrentUser()
        if (b.getRemark() == "3"){
            val id1 = b.getId()

            val callback = object : JsonCallback<List<GameModel.GameDetailList>>() {
                override fun onSuccess(code: Int, report: String?, data: List<GameModel.GameDetailList>?) {
                    val list = data as List<GameModel.GameDetailList>?
                    hideLoading()
                    // hideLoading runs before the isAdded check, so the popup is cleared even when
                    // the fragment was detached while the request was in flight, while the views
                    // are left untouched in that case.
                    if (!isAdded) return
                    // An error code or an empty list leaves the current content in place and shows
                    // the server's report as a toast.
                    if (code == 0 && !list.isNullOrEmpty()) {
                        gameContent.layoutManager = WrapContentGridLayoutManager(requireContext())
                        gameContent.adapter = gameListAdapter
                        gameListAdapter.thirdConfig = b.getThirdConfig()
                        // For a non-empty list, each group overwrites this with its parsed number,
                        // so the adapter receives the last group's value, not 6.
                        var collapseCount = 6
                        list.forEachIndexed { index, _ ->
                            val gameDetailList1 = ListUtils.get(index, list) as GameModel.GameDetailList?
                            val categoryId = gameDetailList1?.categoryId?:"0"
                            val gameModels = gameDetailList1?.list
                            collapseCount = ListUtils.parseInt(0, gameDetailList1?.number)
                            gameModels?.forEachIndexed { detailIndex, _ ->
                                val detail = ListUtils.get(detailIndex, gameModels) as GameModel.GameCenterDetail?
                                detail?.run {
                                    this.categoryId = categoryId
                                }
                                detail?.run {
                                    val needCollection = (list[index] as GameModel.GameDetailList).needCollection?:""
                                    this.needCollection = needCollection
                                }
                            }
                        }
                        // The remark is parsed to an int, so remark "3" gives a span count of 3.
                        val spanCount = ListUtils.parseInt(0, b.getRemark())
                        gameListAdapter.also {
                            it.items.run {
                                if (this.isNotEmpty()) this.clear()
                                this.addAll(list)
                            }
                            it.items.forEachIndexed { index, _ -> it.notifyItemChanged(index) }
                            it.collapseCount = collapseCount
                            it.spanCount = spanCount
                        }
                        // The flag is cleared before the replay, so the loadGameList that
                        // selectMenuForHotGame starts cannot replay the same hot game again.
                        if (hasPendingHotGame) {
                            hasPendingHotGame = false
                            selectMenuForHotGame(targetHotGame)
                        }
                    } else {
                        ToastUtils.show(report)
                    }
                }
            }
            callback.setUrlTag("requestGameData")
            val info = SessionState.userInfo
            val url = "${ApiConfig.getHost()}/center-client/center/game/getLabelsAndGameList?id=$id1&isNew=1"
            val headers = RequestHelper.buildHeaders()
            val request = RequestFactory.get(url, "gameData")
            request.headers(headers)
            request.execute(callback)
        }else {
            val id1 = b.getId()

            val callback = object : JsonCallback<List<GameModel.GameDetailList>>() {
                override fun onSuccess(code: Int, report: String?, data: List<GameModel.GameDetailList>?) {
                    val list = data as List<GameModel.GameDetailList>?
                    hideLoading()
                    if (!isAdded) return
                    if (code == 0 && !list.isNullOrEmpty()) {
                        // The lottery branch also takes its span count from the remark and copies
                        // categoryId and needCollection onto each game, but it sets no collapse
                        // count.
                        val spanCount = ListUtils.parseInt(0, b.getRemark())
                        lotteryAdapter.spanCount = spanCount
                        gameContent.layoutManager = LinearLayoutManager(requireContext())
                        gameContent.adapter = lotteryAdapter
                        list.forEachIndexed { index, _ ->
                            val gameDetailList1 = ListUtils.get(index, list) as GameModel.GameDetailList?
                            val categoryId = gameDetailList1?.categoryId?:"0"
                            val gameModels = gameDetailList1?.list
                            gameModels?.forEachIndexed { detailIndex, _ ->
                                val detail = ListUtils.get(detailIndex, gameModels) as GameModel.GameCenterDetail?
                                detail?.run {
                                    this.categoryId = categoryId
                                }
                                detail?.run {
                                    val needCollection = gameDetailList1.needCollection?:""
                                    this.needCollection = needCollection
                                }
                            }
                        }


                        lotteryAdapter.setList(list)
                        // Same replay rule as in the grid branch: clear the flag first, then
                        // select the parked hot game's menu.
                        if (hasPendingHotGame) {
                            hasPendingHotGame = false
                            selectMenuForHotGame(targetHotGame)
                        }
                    } else {
                        ToastUtils.show(report)
                    }
                }
            }
            callback.setUrlTag("requestGameData")
            val info = SessionState.userInfo
            val url = "${ApiConfig.getHost()}/center-client/center/game/getLabelsAndGameList?id=$id1&isNew=1"
            val headers = RequestHelper.buildHeaders()
            val request = RequestFactory.get(url, "gameData")
            request.headers(headers)
            request.execute(callback)
        }
        // Category "20000" opens through NavigationHelper with the tapped list. Game ids other
        // than "tgcp_system" and "tgcp_official" (compared after trimming) start through
        // GameLauncher, behind the fast-click check and a non-null currentUser. Those two ids open
        // ThaiLotteryActivity with only the name, detail and gameId.
        gameListAdapter.itemClickListener = { gameData, list ->
            if (gameData.categoryId=="20000"){
                NavigationHelper.openGame(context, gameData.gameId, list)
            } else if (gameData.gameId.trim() != "tgcp_system" && gameData.gameId.trim() != "tgcp_official") {
                if (!ApiConfig.isFastClick())
                    currentUser?.let { user ->
                        GameLauncher.startGame(requireActivity(), gameData.name, user.uid.toString(), gameData.gameId, gameData.type, gameData.id)
                    }
            } else {
                ThaiLotteryActivity.Launcher.start(requireActivity(),
                    GameModel.GameCenterDetail(
                        name = gameData.name,
                        detail = gameData.detail,
                        gameId = gameData.gameId
                    )
                )
            }
        }
        // Same routing as the grid listener, applied to taps in the lottery adapter.
        lotteryAdapter.onDetailClick = { gameData, list ->
            if (gameData.categoryId=="20000"){
                NavigationHelper.openGame(context, gameData.gameId, list)
            } else if (gameData.gameId.trim() != "tgcp_system" && gameData.gameId.trim() != "tgcp_official") {
                if (!ApiConfig.isFastClick())
                    currentUser?.let { user ->
                        GameLauncher.startGame(
                            requireActivity(),
                            gameData.name,
                            user.uid.toString(),
                            gameData.gameId,
                            gameData.type,
                            gameData.id
                        )
                    }
            } else {
                ThaiLotteryActivity.Launcher.start(
                    requireActivity(),
                    GameModel.GameCenterDetail(
                        name = gameData.name,
                        detail = gameData.detail,
                        gameId = gameData.gameId
                    )
                )
            }
        }
        // A page chosen in the grid adapter scrolls the content list to that position.
        gameListAdapter.onPageSelected =
            { gameContent.layoutManager?.scrollToPosition(it) }
    }
    object GameLauncher{
        @JvmStatic
        fun startGame(
            activity: FragmentActivity,
            gameName: String,
            uid: String,
            gameId: String,
            type:Int,
            id: String
        ) {
            // The flag is set here and is not cleared in this method, so later calls return at
            // once until other code sets it back to false.
            if (GameCentreFragment.isStartingGame) return
            GameCentreFragment.isStartingGame = true
            AppContextHolder.get()?.getString(com.live.bw.R.string.baseLoading)
            // A finishing activity gets no popup, but the start-game request below is still sent.
            if (!activity.isFinishing) {
                val popup = LoadingPopupHolder.popup
                // Only show the loading popup when none is currently showing
                if (popup == null || popup.popupStatus == PopupStatus.Dismiss) {
                    // A new XmLoadingView is built only when none is stored or the stored one
                    // belongs to another activity; otherwise the dismissed popup is shown again,
                    // which isDestroyOnDismiss = false allows.
                    val current = LoadingPopupHolder.popup
                    if (current == null ||
                        current.context != activity
                    ) {
                        val config = PopupInfo().apply {
                            dismissOnTouchOutside = false
                            // getColor(int, Theme) exists only from API 23 (M); older devices use
                            // the single-argument form.
                            bgColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                AppContextHolder.get().resources.getColor(R.color.transparent, null)
                            } else {
                                AppContextHolder.get().resources
                                    .getColor(R.color.transparent)
                            }
                            hasShadowBg = false
                            isRequestFocus = false
                            isDestroyOnDismiss = false
                        }
                        val loadingView = XmLoadingView(activity)
                        loadingView.popupInfo = config
                        LoadingPopupHolder.popup = loadingView
                    }
                    LoadingPopupHolder.popup?.run {
                        this.show()
                    }
                }
            }
            // The popup stays up while this runs; GameStartCallback receives the activity and the
            // game type.
            RequestHelper.postJson(
                "",
                android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/new/startGame"),
                RequestHelper.buildParams().apply {
                    put("gamePlatform", gameName)
                    put("uid", uid)
                    put("gameId", gameId)
                    put("id", id)
                },
                GameStartCallback(activity, type)
            )
        }
    }
}
