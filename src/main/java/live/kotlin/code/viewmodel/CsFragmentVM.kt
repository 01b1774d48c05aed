package live.kotlin.code.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lbz.mmzb.R
import com.live.fox.common.CsListener
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.LunboBean
import com.live.fox.manager.UserManager
import app.util.ApiConfig
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.viewmodel.uimodel.BallItemModel
import live.kotlin.code.viewmodel.uimodel.CsBannerItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotItemModel
import live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel
import livedata.ObservableValue
import ui.recycler.BaseMultiItemEntity
import ui.recycler.ItemBinder
import ui.recycler.ItemLayout
import util.ListUtils

/**
 * The hall page (CsFragment): a banner and notice row, then each hot-game group as a title row
 * followed by its games (one a row), its lotteries (two a row) or its football matches (a ball
 * strip over the match rows).
 */
class CsFragmentVM(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /** The host screen; a tapped game or lottery is handed to it. */
    var ac: CsListener? = null

    /** Draws the banner row; the fragment sets it. */
    var bindConvertListener: ItemBinder<BaseMultiItemEntity>? = null

    val bindData: ObservableValue<ArrayList<BaseMultiItemEntity>> by lazy { ObservableValue(arrayListOf()) }

    val bindItemType: ArrayList<ItemLayout> by lazy {
        arrayListOf(
            ItemLayout(0, R.layout.item_cs_banner),
            ItemLayout(1, R.layout.item_cs_game_top),
            ItemLayout(2, R.layout.item_cs_game_hot),
            ItemLayout(3, R.layout.item_cs_game_hot_cp),
            ItemLayout(4, R.layout.item_cs_game_fb_container)
        )
    }

    /** The ball picked in the football strip; the match rows follow it. */
    val bindBallPos: ObservableValue<Int> by lazy { ObservableValue(0) }

    /** Posted when a load ends, so the page stops its refresh spinner. */
    val refreshEnd: ObservableValue<Boolean> by lazy { ObservableValue() }

    private val bannerItem = CsBannerItemModel()
    private var hotGames: List<HotGameBean> = emptyList()

    /** A game or a lottery row opens its group in the host's game tab. */
    val bindDetailChildItemClickListener = OnItemChildClickListener { _, view, position ->
        if (ApiConfig.isFastClick()) return@OnItemChildClickListener
        when (val item = bindData.value?.let { ListUtils.getOrNull(position, it) }) {
            is CsHotItemModel -> if (view.id == R.id.ll_cs_hotgame) ac?.onHotGameClick(item.hotGameParent)
            is CsHotCPItemModel -> if (view.id == R.id.ll_cs_hotgame_left || view.id == R.id.ll_cs_hotgame_right) {
                ac?.onHotGameClick(item.hotGameParent)
            }
        }
    }

    fun initData() {
        loadBanner()
        loadNotice()
        loadHotGames()
    }

    /** Banners are the adverts of type 1. */
    private fun loadBanner() {
        getRequest<List<Advert>>(
            path = ApiConfig.getBaseUrl() + "/config-client/config/advert",
            map = null,
            success = { list ->
                bannerItem.bindBannerData = list.filter { it.type == 1 }.map { advert ->
                    LunboBean().apply {
                        content = advert.content
                        jumpUrl = advert.jumpUrl
                        openWay = advert.openWay
                    }
                }
                buildItems()
            },
            onError = { },
            showToast = false,
            showLoading = false
        )
    }

    /** Guests ask with uid 0. */
    private fun loadNotice() {
        val uid = UserManager.getUser()?.uid ?: 0L
        getRequest<String>(
            path = ApiConfig.getBaseUrl() + "/config-client/config/noticeNew?uid=" + uid,
            map = null,
            success = { notice -> bannerItem.bindNoticeData.setValue(notice) },
            onError = { },
            showToast = false,
            showLoading = false
        )
    }

    private fun loadHotGames() {
        getRequest<List<HotGameBean>>(
            path = ApiConfig.getBaseUrl() + "/center-client/center/game/hotGameList",
            map = null,
            success = { list ->
                hotGames = list
                buildItems()
                refreshEnd.setValue(true)
            },
            onError = { refreshEnd.setValue(true) },
            showToast = false,
            showLoading = false
        )
    }

    /**
     * Lottery groups (category 20000, as in the game centre) go two a row; a group with match lists
     * gets the football strip; any other group one game a row.
     */
    private fun buildItems() {
        val items = arrayListOf<BaseMultiItemEntity>(bannerItem)
        for (group in hotGames) {
            items.add(CsHotTitleItemModel().apply {
                data = group
                itemViewType = 1
            })
            val sons = group.homeSonList.orEmpty()
            when {
                !group.homeSonsList.isNullOrEmpty() -> {
                    val fb = CsHotFBItemModel(this)
                    fb.homeSonsList = group.homeSonsList
                    val pos = bindBallPos.value ?: 0
                    fb.bindFbBallItems.setValue(ArrayList(group.homeSonsList.mapIndexed { index, son ->
                        BallItemModel(son.games?.firstOrNull()?.name ?: "").apply {
                            this.index = index
                            bindSelect.setValue(index == pos)
                        }
                    }))
                    fb.createMatchItems()
                    items.add(fb)
                }
                group.categoryId == 20000 -> {
                    for (i in sons.indices step 2) {
                        items.add(CsHotCPItemModel().apply {
                            hotGameParent = group
                            leftData = sons[i]
                            rightData = sons.getOrNull(i + 1)
                        })
                    }
                }
                else -> sons.forEach { son ->
                    items.add(CsHotItemModel().apply {
                        hotGameParent = group
                        data = son
                    })
                }
            }
        }
        bindData.setValue(items)
    }

    /** Opens a football match (gameSite is the game type the start request carries). */
    fun loginGame(gameCode: String, gameId: String, gameSite: Int, matchId: String) {
        val activity = getActivity()?.get() ?: return
        val user = UserManager.getUser() ?: return
        if (ApiConfig.isFastClick()) return
        GameCentreFragment.GameLauncher.startGame(activity, gameCode, user.uid.toString(), gameId, gameSite, matchId)
    }
}
