/*
 * Builds the home screen: a banner carousel, an announcement marquee, a horizontal game list, a
 * rocket-recommendation strip and a two-column grid of live rooms filtered by column tabs.
 * initLazyView binds views and adapters once. initLazyData then starts the section loads; on the
 * Google Play build they wait for a later IsFreeUserEvent instead. loadAdverts sorts adverts by
 * type into CacheStore buckets, which setupMarquee and onResume read back, so cached content can
 * show before the network answers. Column tabs drive loadLiveRooms through columnType, and tapping
 * a room fills AnchorRoomManager with the shown non-ad anchors before PlayLiveActivity starts.
 */
package app.home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lbz.mmzb.R
import com.live.fox.LoginModeSelActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.IsFreeUserEvent
import com.live.fox.data.entity.LanguageUtilsEntity
import com.live.fox.data.entity.LiveColumn
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.data.entity.NewGamePlatformsBean
import com.live.fox.data.entity.User
import com.live.fox.databinding.FragmentHomeAggregateBinding
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.ui.home.GameListAdapter
import com.live.fox.ui.home.LiveListAdapter
import com.live.fox.ui.home.LiveRecommendAdapter
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.svga.AnchorSection
import com.live.fox.utils.CacheStore
import com.live.fox.utils.EmptyViewUtils
import com.live.fox.utils.SharedCache
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.okgo.OkGoRequestHelper
import com.lzy.okgo.request.GetRequest
import app.config.AppConstants
import app.config.SessionState
import androidx.activity.result.contract.ActivityResultContracts
import app.decoration.SpacingItemDecoration
import app.live.callbacks.SharedConstants
import tools.RequestFactory
import config.AppFlags
import app.http.ConfigRequest
import app.http.LiveRequest
import app.http.RequestHelper
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import app.listeners.DispatchingListener
import live.kotlin.code.base.BaseLazyFragment
import live.kotlin.code.ui.homegame.BannerImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.AnchorRoomManager
import com.live.fox.utils.DensityUtils
import app.util.ApiConfig

class HomeAggregateFragment : BaseLazyFragment<FragmentHomeAggregateBinding>(R.layout.fragment_home_aggregate) {

    companion object {
        const val DEFAULT_TYPE_ZERO = 0
    }

    /**
     * Set by setBanners whenever it gets a non-null list; while false, onResume tries to fill the
     * carousel from the ad_banner cache.
     */
    var bannersLoaded = false
    /**
     * Holds the type-1 adverts from the last loadAdverts reply, or cached ones added in onResume;
     * loadAdverts clears it before refilling.
     */
    val banners = ArrayList<Advert>()
    var gameAdapter: GameListAdapter? = null
    var liveListAdapter: LiveListAdapter? = null
    var recommendAdapter: LiveRecommendAdapter? = null
    var gameListMore: TextView? = null
    var liveRecommendBox: Group? = null
    var liveRecommendList: RecyclerView? = null
    var liveRecommendTitle: TextView? = null
    var liveRecommendDetail: TextView? = null

    var gameListBox: Group? = null
    var appBar: AppBarLayout? = null

    var liveRoomTable: TabLayout? = null
    var liveRoomContainer: RecyclerView? = null
    /**
     * Sentinel for columnType: while columnType equals it, tab selection loads nothing and
     * loadColumnTabs does not try to match a previous column.
     */
    val NO_COLUMN_TYPE = -100
    /**
     * Type of the column whose rooms are shown; it starts at 100, and loadColumnTabs replaces it
     * with a real tab's type whenever it rebuilds at least one tab.
     */
    var columnType = 100
    var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * loadLiveRooms stores each column's raw reply here under its type, null replies included,
     * before checking them.
     */
    val pageCache = linkedMapOf<Int, List<Anchor>?>()
    /**
     * Saved layout-manager states keyed by column type; loadLiveRooms restores the entry for the
     * loaded type when it is non-null.
     */
    val scrollStates = linkedMapOf<Int, Parcelable?>()
    /**
     * True only while loadColumnTabs removes and re-adds tabs, so the selection callbacks those
     * calls fire start no extra room loads.
     */
    var tabsUpdating = false
    /**
     * Snapshot taken in initLazyView; loadRocketList sends its uid, and nothing in this class
     * refreshes it later.
     */
    var currentUser: User? = null

    /**
     * Registered at construction, because the activity-result API requires registration before the
     * fragment is created; enterRoom starts PlayLiveActivity through it.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeBannerResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, matching the unregister in onDestroy, so
        // IsFreeUserEvent can arrive while no view exists; onEvent checks isAdded and isLoadOver
        // for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Shows the first announcement that loadAdverts stored under ad_gonggao, or hides the box when
     * nothing is cached; called from initLazyView and again each time a fresh type-3 list is
     * saved.
     */
    fun setupMarquee() {
        binding.marqueeBox.visibility = View.VISIBLE
        val gonggao = CacheStore.getInstance("ad_gonggao").getString("content", "")
        if (StringUtils.isEmpty(gonggao)) {
            binding.marqueeBox.visibility = View.GONE
        } else {
            binding.marqueeBox.visibility = View.VISIBLE
            val ads = ApiConfig.parseList(Array<Advert>::class.java, gonggao)
            // Only the first cached announcement is shown and made clickable, even when several
            // are stored.
            var content = ads[0].content
            // Content may be a JSON object holding translations
            if (content.startsWith("{") && content.endsWith("}")) {
                val le = Gson().fromJson(content, LanguageUtilsEntity::class.java)
                content = LanguageUtilsEntity.getLanguage(le)
            }
            binding.marqueeViewContent.setContent(content)
            binding.marqueeViewContent.setOnClickListener {
                val ad = ads[0]
                // A click does something only when the advert has isAd == 1 and a non-empty jump
                // URL; an error while opening the URL is only printed.
                if (ad.isAd == 1) {
                    if (!StringUtils.isEmpty(ad.adJumpUrl)) {
                        try {
                            ApiConfig.openUrl(requireContext(), ad.adJumpUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Tabs show on non-Google-Play builds, or on Google Play builds only in devMode; this runs on
     * every resume and after the free-user event.
     */
    fun updateTabVisibility() {
        liveRoomTable?.visibility =
            if (!AppFlags.isForGooglePlay || SessionState.devMode) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IsFreeUserEvent) {
        // Only Google Play builds act here, because initLazyData skips the section loads for them;
        // the handler also waits until the lazy load has finished and the fragment is attached.
        if (!AppFlags.isForGooglePlay || !isAdded || !isLoadOver) return
        updateTabVisibility()
        loadAdverts()
        loadRocketList()
        loadGameList()
        // Same check as in initLazyData: columns load only once initLazyView has bound both tab
        // and grid views.
        if (liveRoomTable != null && liveRoomContainer != null) {
            loadColumnTabs()
        }
    }

    override fun onResume() {
        super.onResume()
        updateTabVisibility()
        // If no banner list has been applied yet, the carousel is refilled from the ad_banner
        // cache; the fallback value is the JSON of the current banners list, so an empty cache
        // with empty banners parses to nothing and changes nothing.
        if (!bannersLoaded) {
            // Until isLoadOver is set the cached banners are not applied; the next resume tries
            // again.
            if (!isLoadOver) return
            val data = ApiConfig.parseList(
                Array<Advert>::class.java,
                CacheStore.getInstance("ad_banner").getString("content", Gson().toJson(banners))
            )
            if (data.isNotEmpty()) {
                banners.addAll(data)
                setBanners(banners)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 256 reload the current column's rooms without rebuilding the
        // tabs.
        if (requestCode == 256) {
            loadLiveRooms(columnType)
        }
    }

    /**
     * On Google Play builds only ConfigRequest.loadShowConfig starts here and the section loads
     * wait for onEvent; otherwise adverts, rocket list, game list and column tabs all load at
     * once, and the tabs in turn call loadLiveRooms.
     */
    override fun initLazyData() {
        if (AppFlags.isForGooglePlay) {
            ConfigRequest.loadShowConfig()
        } else {
            loadAdverts()
            loadRocketList()
            loadGameList()
            if (liveRoomTable != null && liveRoomContainer != null) {
                loadColumnTabs()
            }
        }
    }

    /**
     * Copies binding views into the nullable fields the load callbacks use, then wires each list
     * with its layout manager, adapter and click listener; loadGameList returns early, and column
     * tabs are skipped, while these fields are still null.
     */
    override fun initLazyView() {
        gameListMore = binding.gameListMoreGame
        liveRecommendBox = binding.liveRecommendBox
        liveRecommendList = binding.liveRecommendList
        liveRecommendTitle = binding.liveRecommendTitle
        liveRecommendDetail = binding.liveRecommendDetail
        gameListBox = binding.gameListBox
        appBar = binding.appbar
        liveRoomTable = binding.homeLiveRoomTable
        liveRoomContainer = binding.homeLiveRoomContainer

        // The rocket strip stays hidden until loadRocketList gets a non-empty list.
        liveRecommendBox?.visibility = View.GONE

        liveRoomTable?.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // While columnType is NO_COLUMN_TYPE or tabs are being rebuilt, a selection does
                // nothing; otherwise the tab's LiveColumn becomes the current column and its rooms
                // load.
                if (columnType != NO_COLUMN_TYPE) {
                    if (tabsUpdating) return
                    val tag = tab.tag
                    // Tabs without a LiveColumn tag are ignored; loadColumnTabs tags every tab it
                    // adds.
                    if (tag is LiveColumn) {
                        columnType = tag.type
                        loadLiveRooms(tag.type)
                    }
                }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })

        val refreshLayout = binding.homeRefreshLayout
        // Only pull-to-refresh is enabled; loadGameList and loadLiveRooms end the refresh when
        // their replies arrive.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener(DispatchingListener(this, 22))

        // A two-column vertical grid; loadLiveRooms later casts it to LinearLayoutManager, which
        // GridLayoutManager extends, to restore scroll state.
        val homeLiveLayoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        liveRoomContainer?.layoutManager = homeLiveLayoutManager
        liveRoomContainer?.addItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(requireActivity(), 4.0f)))
        liveListAdapter = LiveListAdapter(ArrayList())
        liveRoomContainer?.adapter = liveListAdapter
        liveListAdapter?.setOnItemClickListener(GameItemClickListener(this, 1))
        liveRoomContainer?.addOnScrollListener(GameListScrollSaver(this))
        // The skeleton placeholder covers the grid until a loadLiveRooms reply reaches onSuccess,
        // which hides it whatever the reply holds.
        skeletonScreen =
            RecyclerViewSkeletonScreen.Builder(liveRoomContainer).adapter(liveListAdapter).load(R.layout.item_live_loading).show()
        binding.liveTitleSearch.setOnClickListener(ClickDispatcher(this, 24))

        // Rate the device from cores, total memory, free memory and screen density
        val context = requireContext()
        val cores = Runtime.getRuntime().availableProcessors()
        var memoryInMB = 0L
        try {
            // Only the first line of /proc/meminfo is read and its digits kept; on Linux that line
            // is MemTotal in kB, so "MemTotal: 7812345 kB" gives 7812345, which the division below
            // turns into about 7.45 GB.
            val br = BufferedReader(FileReader("/proc/meminfo"), 8192)
            val line = br.readLine()
            val digits = StringBuilder()
            if (line != null && "" != line) {
                for (c in line.indices) {
                    val char = line[c]
                    if (char in '0'..'9') digits.append(char)
                }
            }
            memoryInMB = digits.toString().toInt().toLong()
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The kB figure divided by 1024 * 1024 gives total memory in GB.
        val memoryGB = memoryInMB.toFloat() / (1024.0f * 1024.0f)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        // availMem is in bytes, so this is the free memory in whole MB, rounded down.
        val availableMemoryMB = memInfo.availMem / (1024 * 1024)
        val density = context.resources.displayMetrics.density
        // Class 0 needs all four thresholds; class 1 covers 4 or 5 cores with 6 to under 8 GB;
        // anything else is class 2. Example: 8 cores with 7.45 GB fails class 0 on memory and
        // class 1 on core count, so it gets 2.
        val hardwareClass = when {
            cores >= 6 && memoryGB >= 8 && availableMemoryMB >= 1500 && density >= 2.0f -> 0
            cores >= 4 && cores < 6 && memoryGB >= 6 && memoryGB < 8 -> 1
            else -> 2
        }
        // Only class 0 devices keep 30 off-screen room views cached; the other classes keep
        // RecyclerView's default cache size.
        if (hardwareClass == 0) {
            liveRoomContainer?.setItemViewCacheSize(30)
        }

        currentUser = UserManager.getUser()

        binding.homeConvenientBanner.setAdapter(BannerImageLoader())
        binding.homeConvenientBanner.setDelegate(HomeBannerResultListener(this))
        setupMarquee()
        binding.gameListTitle.paint.isFakeBoldText = true
        gameListMore!!.setOnClickListener(HomeTabClickListener(this, 0))
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.gameListRecyclerView.layoutManager = layoutManager
        gameAdapter = GameListAdapter(this, ArrayList<NewGamePlatformGameBean>())
        binding.gameListRecyclerView.adapter = gameAdapter
        gameAdapter?.setOnItemClickListener(GameItemClickListener(this, 0))

        liveRecommendTitle?.text = getString(com.live.bw.R.string.rocketRecommendation)
        liveRecommendTitle?.paint?.isFakeBoldText = true
        val liveRecommendLayoutManager = LinearLayoutManager(activity)
        liveRecommendLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        liveRecommendList?.layoutManager = liveRecommendLayoutManager
        liveRecommendList?.isNestedScrollingEnabled = false
        // The recommend adapter exists only when the list view does; enterRoom's recommend branch
        // needs it to be non-null.
        if (liveRecommendList != null) {
            recommendAdapter = LiveRecommendAdapter(this, ArrayList<Anchor>())
            liveRecommendList?.adapter = recommendAdapter
        }
        recommendAdapter?.setOnItemClickListener(SwitchCallbackListener(this, 4))
    }

    /**
     * Opens login when no user is logged in. An advert anchor opens its jump URL; a real anchor
     * rebuilds AnchorRoomManager's list from the grid or the recommend strip, then starts
     * PlayLiveActivity through loginLauncher with the tapped anchor.
     */
    fun enterRoom(currentAnchor: Anchor, isRecommend: Boolean) {
        if (UserManager.getUser() == null) {
            LoginModeSelActivity.launch(requireContext())
            return
        }
        if (currentAnchor.isAd == 1) {
            if (StringUtils.isEmpty(currentAnchor.adJumpUrl)) return
            try {
                ApiConfig.openUrl(requireContext(), currentAnchor.adJumpUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (UserManager.getUser() == null) {
                LoginModeSelActivity.launch(requireContext())
                return
            }
            // Ignore repeated taps within two seconds
            val currentTimeMillis = System.currentTimeMillis()
            // Taps are debounced through the shared ApiConfig.lastClickTime: a tap 0 < delta <
            // 2000 ms after the last accepted one is dropped. Example: last 10000, now 11500 gives
            // 1500, dropped; now 12000 gives 2000, accepted. A delta of zero or below is also
            // accepted.
            val z = 0 < currentTimeMillis - ApiConfig.lastClickTime && currentTimeMillis - ApiConfig.lastClickTime < 2000
            if (z) return
            ApiConfig.lastClickTime = currentTimeMillis
            // The list is cleared first, so it holds only anchors from the list the tap came from;
            // headers and adverts are left out.
            AnchorRoomManager.getInstance().clear()
            if (!isRecommend) {
                liveListAdapter!!.data.forEach { item ->
                    val itemChild = item
                    if (!itemChild.header && itemChild.anchor.isAd == 0) {
                        AnchorRoomManager.getInstance().add(itemChild.anchor)
                    }
                }
            } else {
                recommendAdapter!!.data.forEach { item ->
                    if (item.isAd == 0) {
                        AnchorRoomManager.getInstance().add(item)
                    }
                }
            }
            // Users with demandAnchor == 1 only see a toast, although the room list has already
            // been rebuilt by this point.
            if (UserManager.getUser().demandAnchor == 1) {
                ToastUtils.show(com.live.bw.R.string.dianbo_enter_room_tip)
                return
            }

            val intent = Intent(context, PlayLiveActivity::class.java)
            intent.putExtra("currentAnchor", currentAnchor)
            AppConstants.fullscreen = true
            loginLauncher.launch(intent)
        }
    }

    /**
     * Fetches all adverts in one request and sorts them by type into CacheStore buckets. Every
     * ad_* bucket is cleared before the new lists are written, so a type missing from the reply no
     * longer shows from an old cache.
     */
    fun loadAdverts() {
        val callback = object : JsonCallback<List<Advert>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<Advert>?) {
                // A null body leaves banners and every cache untouched.
                if (data == null) return
                banners.clear()
                val list2 = ArrayList<Advert>()
                val list3 = ArrayList<Advert>()
                val list4 = ArrayList<Advert>()
                val list5 = ArrayList<Advert>()
                val list6 = ArrayList<Advert>()
                val list7 = ArrayList<Advert>()
                val list8 = ArrayList<Advert>()
                val tixianList = ArrayList<Advert>()
                val firstDepositList = ArrayList<Advert>()
                for (advert in data) {
                    // Type to bucket: 1 banners/ad_banner, 2 ad_banner2, 3 ad_gonggao, 4
                    // ad_liveroomTxt, 5 ad_liveroomPP, 6 ad_liveroomBanner (via list7), 7
                    // ad_liveroomImage (via list6), 8 ad_gameBanner, 9 tixianAd, 10
                    // ad_firstDepositBanner; adverts of any other type are dropped.
                    when (advert.type) {
                        1 -> banners.add(advert)
                        2 -> list2.add(advert)
                        3 -> list3.add(advert)
                        4 -> list4.add(advert)
                        5 -> list5.add(advert)
                        6 -> list7.add(advert)
                        7 -> list6.add(advert)
                        8 -> list8.add(advert)
                        9 -> tixianList.add(advert)
                        10 -> firstDepositList.add(advert)
                    }
                }
                SharedCache.SharedCacheHolder.INSTANCE.banners = banners
                CacheStore.getInstance("ad_banner").clear()
                CacheStore.getInstance("ad_banner2").clear()
                CacheStore.getInstance("ad_gonggao").clear()
                CacheStore.getInstance("ad_liveroomTxt").clear()
                CacheStore.getInstance("ad_liveroomPP").clear()
                CacheStore.getInstance("ad_liveroomBanner").clear()
                CacheStore.getInstance("ad_liveroomImage").clear()
                CacheStore.getInstance("ad_gameBanner").clear()
                CacheStore.getInstance("ad_firstDepositBanner").clear()
                if (banners.isNotEmpty()) {
                    CacheStore.getInstance("ad_banner").put("content", Gson().toJson(banners))
                }
                if (list2.isNotEmpty()) {
                    CacheStore.getInstance("ad_banner2").put("content", Gson().toJson(list2))
                }
                if (list3.isNotEmpty()) {
                    CacheStore.getInstance("ad_gonggao").put("content", Gson().toJson(list3))
                    // The marquee is refreshed only when announcements arrive; otherwise the box
                    // keeps what setupMarquee last showed.
                    setupMarquee()
                }
                if (list4.isNotEmpty()) {
                    CacheStore.getInstance("ad_liveroomTxt").put("content", Gson().toJson(list4))
                }
                if (list5.isNotEmpty()) {
                    CacheStore.getInstance("ad_liveroomPP").put("content", Gson().toJson(list5))
                }
                if (list7.isNotEmpty()) {
                    CacheStore.getInstance("ad_liveroomBanner").put("content", Gson().toJson(list7))
                }
                if (list6.isNotEmpty()) {
                    CacheStore.getInstance("ad_liveroomImage").put("content", Gson().toJson(list6))
                }
                if (list8.isNotEmpty()) {
                    CacheStore.getInstance("ad_gameBanner").put("content", Gson().toJson(list8))
                }
                if (tixianList.isNotEmpty()) {
                    CacheStore.getInstance("tixianAd").put("content", Gson().toJson(tixianList))
                }
                if (firstDepositList.isNotEmpty()) {
                    CacheStore.getInstance("ad_firstDepositBanner").put("content", Gson().toJson(firstDepositList))
                }
                // Called even when no type-1 adverts came, so the carousel gets an empty list
                // rather than being hidden.
                setBanners(banners)
            }
        }
        val url = ApiConfig.getBaseUrl() + "/config-client/config/advert"
        callback.setUrlTag("advert")
        val headers = RequestHelper.buildHeaders()
        val request = RequestFactory.get(url, "")
        request.headers(headers)
        request.execute(callback)
    }

    /**
     * Posts for the rocket-recommendation list, sending uid only when initLazyView captured a user
     * (-1 means none). A non-zero code, null data or a detached fragment changes nothing; a
     * non-empty reply shows the strip with a congratulation line naming the first anchor, an empty
     * one hides it, and the adapter then gets the list.
     */
    fun loadRocketList() {
        val uid = currentUser?.uid ?: -1L
        val callback = object : JsonCallback<List<Anchor>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<Anchor>?) {
                if (code != 0 || data == null) return
                if (!isAdded) return
                if (data.isNotEmpty()) {
                    // Without the detail view the reply is dropped before the adapter is updated.
                    if (liveRecommendDetail == null) return
                    liveRecommendBox?.visibility = View.VISIBLE
                    // The line is the congratulation string, the first anchor's nickname and the
                    // rocketFirst string, with no separators added here.
                    val detail = "${getString(com.live.bw.R.string.congratulation)}${data[0].nickname}${getString(com.live.bw.R.string.rocketFirst)}"
                    liveRecommendDetail?.text = detail
                    liveRecommendDetail?.isSelected = true
                    liveRecommendList?.isFocusable = false
                    liveRecommendList?.isFocusableInTouchMode = false
                    liveRecommendList?.setHasFixedSize(true)
                } else {
                    liveRecommendBox?.visibility = View.GONE
                }
                recommendAdapter?.setList(data)
            }
        }
        val url = ApiConfig.getBaseUrl() + "/live-client/live/rocketlist"
        val params = RequestHelper.buildParams()
        if (uid != -1L) {
            params["uid"] = uid
        }
        RequestHelper.postJson("", url, params, callback)
    }

    /**
     * On Google Play builds the game section shows only in devMode and otherwise loads nothing; on
     * other builds the reply alone decides visibility.
     */
    fun loadGameList() {
        if (gameListBox == null) return
        if (AppFlags.isForGooglePlay) {
            if (!SessionState.devMode) {
                gameListBox!!.visibility = View.GONE
                return
            } else {
                gameListBox!!.visibility = View.VISIBLE
            }
        }
        val callback = object : JsonCallback<NewGamePlatformsBean>() {
            override fun onSuccess(code: Int, msg: String?, data: NewGamePlatformsBean?) {
                val bean = data
                // Each reply ends loading and pull-to-refresh, whatever it holds.
                dismissLoading()
                binding.homeRefreshLayout.finishRefresh()
                // The section hides when the bean, its list or the adapter is missing or the list
                // is empty; otherwise it is titled with bean.name and filled.
                if (bean == null || bean.list == null || bean.list.isEmpty() || gameAdapter == null) {
                    gameListBox!!.visibility = View.GONE
                } else {
                    gameListBox!!.visibility = View.VISIBLE
                    val title = binding.gameListTitle
                    title.text = bean.name
                    gameAdapter!!.setList(bean.list)
                }
            }
        }
        val url = "${ApiConfig.getBaseUrl()}/center-client/center/game/gameConfig"
        val params = OkGoRequestHelper.buildGet(url, RequestHelper.buildParams())
        val headers = OkGoRequestHelper.withHeaders(params, RequestHelper.buildHeaders())
        headers.execute(callback)
    }

    /**
     * A non-null list, even an empty one, marks banners as loaded and gives the carousel one
     * inflated item_live_banner view per advert, inflating only while a context exists; null hides
     * the carousel and clears the flag, so onResume retries from the cache.
     */
    fun setBanners(arrayList: ArrayList<Advert>?) {
        if (arrayList != null) {
            bannersLoaded = true
            val arrayList2 = ArrayList<View>()
            for (advert in arrayList) {
                context?.let {
                    arrayList2.add(View.inflate(it, R.layout.item_live_banner, null))
                }
            }
            binding.homeConvenientBanner.setData(arrayList2, arrayList)
        } else {
            binding.homeConvenientBanner.visibility = View.GONE
            bannersLoaded = false
        }
    }

    /**
     * Fetches rooms for one column type and replaces the grid's contents through updateColumn.
     * Each reply first hides the skeleton, ends the refresh and records the data in pageCache,
     * before code and emptiness are checked.
     */
    fun loadLiveRooms(type: Int) {
        LiveRequest.getLiveList(type, object : JsonCallback<List<Anchor>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<Anchor>?) {
                skeletonScreen?.hide()
                binding.homeRefreshLayout.finishRefresh()
                pageCache[type] = data
                // A non-zero code, null or an empty list clears the grid and shows the empty view.
                if (code != 0 || data == null || data.isEmpty()) {
                    liveListAdapter?.setList(ArrayList<AnchorSection>())
                    EmptyViewUtils.showEmpty(liveRoomContainer, liveListAdapter)
                    return
                }
                val list = ArrayList<AnchorSection>()
                for (anchor in data) {
                    var z = false
                    // roomType is reset to 0 on every anchor before it is wrapped in a section.
                    anchor.roomType = 0
                    val section = AnchorSection(anchor)
                    list.add(section)
                    // Hide the user's own room and rooms on the hidden list
                    if (UserManager.isLogin() && UserManager.getUser().uid == anchor.uid) {
                        z = true
                    }
                    if (z || UserManager.hiddenLiveIds.contains(anchor.liveId)) {
                        list.remove(section)
                        continue
                    }
                }
                liveListAdapter?.updateColumn(type, list)
                // Anchors are read back from the adapter after updateColumn, so any header
                // sections it holds are skipped along with adverts.
                liveListAdapter?.data?.forEach { item ->
                    val itemChild = item
                    if (!itemChild.header && itemChild.anchor.isAd == 0) {
                        AnchorRoomManager.getInstance().add(itemChild.anchor)
                    }
                }
                // The column's saved position is restored only when a non-null state exists for
                // this type.
                if (scrollStates.containsKey(type) && scrollStates[type] != null) {
                    val layoutManager = liveRoomContainer?.layoutManager as LinearLayoutManager
                    layoutManager.onRestoreInstanceState(scrollStates[type])
                }

                // More than 10 rooms adds a back-to-top footer: 11 rooms adds it, 10 do not; the
                // footerLayout check keeps later loads from adding a second one.
                if (isAdded && list.size > 10) {
                    if (liveListAdapter?.footerLayout == null) {
                        val inflate = layoutInflater.inflate(R.layout.item_back_top, liveRoomContainer?.parent as ViewGroup, false)
                        liveListAdapter?.addFooterView(inflate)
                        inflate.findViewById<View>(R.id.back_to_top).setOnClickListener(HomeTabClickListener(this@HomeAggregateFragment, 1))
                    }
                }
            }
        })
    }

    /**
     * Fetches the column list; a null reply falls back to ApiConfig.defaultLiveColumns, while a
     * non-null one is cached under livecolumn. If the columns match the current tabs only the
     * rooms reload; otherwise the tabs are rebuilt and a column is chosen.
     */
    fun loadColumnTabs() {
        val callback = object : JsonCallback<List<LiveColumn>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<LiveColumn>?) {
                if (isAdded) {
                    val tabs: List<LiveColumn> = if (data == null) {
                        ApiConfig.defaultLiveColumns()
                    } else {
                        CacheStore.getInstance("livecolumn").put("data", Gson().toJson(data))
                        data
                    }
                    // Rebuild the tabs only when the columns changed
                    var z = tabs.size != liveRoomTable?.tabCount
                    if (!z) {
                        for ((tempIndex, liveColumn) in tabs.withIndex()) {
                            val tabAt = liveRoomTable?.getTabAt(tempIndex)?.tag
                            if (tabAt is LiveColumn && (tabAt.type != liveColumn.type || tabAt.name != liveColumn.name)) {
                                z = true
                                break
                            }
                        }
                    }
                    if (!z) {
                        loadLiveRooms(columnType)
                        return
                    }

                    // addTab selects the first tab added to an empty layout, which fires
                    // onTabSelected; this flag turns that into a no-op so the rebuild itself
                    // starts no load.
                    tabsUpdating = true
                    liveRoomTable?.removeAllTabs()
                    // i starts at 1, so when columnType matches none of the new columns and there
                    // are several tabs, the second tab is chosen; with a single tab the first one
                    // is used.
                    var i = 1
                    for ((index, liveColumn) in tabs.withIndex()) {
                        val newTab = liveRoomTable!!.newTab()
                        newTab.text = liveColumn.name
                        newTab.tag = liveColumn
                        liveRoomTable!!.addTab(newTab)
                        if (columnType != NO_COLUMN_TYPE && columnType == liveColumn.type) {
                            i = index
                        }
                    }
                    tabsUpdating = false
                    if (liveRoomTable!!.tabCount > 1) {
                        // columnType is set before selectTab, so if the selection listener fires
                        // it loads the same column.
                        columnType = (liveRoomTable!!.getTabAt(i)!!.tag as LiveColumn).type
                        liveRoomTable!!.selectTab(liveRoomTable!!.getTabAt(i))
                    } else if (liveRoomTable!!.tabCount == 1) {
                        columnType = (liveRoomTable!!.getTabAt(0)!!.tag as LiveColumn).type
                        liveRoomTable!!.selectTab(liveRoomTable!!.getTabAt(0))
                    }
                    loadLiveRooms(columnType)
                }
            }
        }
        val url = ApiConfig.getBaseUrl() + "/config-client/config/tag"
        val headers = RequestHelper.buildHeaders()
        val request = RequestFactory.get(url, "")
        request.headers(headers)
        request.execute(callback)
    }
}
