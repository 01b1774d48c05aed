package live.kotlin.code.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners2.ItemClickListener
import app.http.RequestHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.manager.UserManager
import com.live.fox.utils.FragmentContentActivity
import com.live.fox.utils.ToastUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.LiveRoomGameData
import live.kotlin.code.entity.LiveRoomGameDetail
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel
import com.live.fox.R
import ui.recycler.ItemLayout
import tools.RequestFactory
import java.lang.ref.WeakReference

/**
 * One page of the live room's game panel (LiveGameFragment): the games of one category. Lottery
 * games (category "20000") are asked for afresh; the others come with the page's arguments. A tap
 * on a game starts it.
 */
class LiveGameViewModel(lifecycleOwner: WeakReference<LifecycleOwner>?) : BaseViewModel(lifecycleOwner) {
    var roomID: Long = 0L
    var liveGame: LiveRoomGameData? = null

    /** The games shown on the page. */
    val bindGameList = MutableLiveData<List<LiveRoomGameDetail>>()

    /** The page's tiles as its list (layout_recycler_view_new) binds them, one per game. */
    val bindGameData = MutableLiveData<ArrayList<GameFourItemModel>>()
    val bindGameItemType = arrayListOf(ItemLayout(0, R.layout.item_live_room_game_four))
    /** A tap on a tile: ItemClickListener's view-model kind, which starts the game (onItemClick). */
    val bindGameItemClickListener = ItemClickListener(this, 17)

    fun initData(game: LiveRoomGameData, list: List<LiveRoomGameDetail>?) {
        liveGame = game
        showGames(list ?: emptyList())
    }

    private fun showGames(list: List<LiveRoomGameDetail>) {
        bindGameList.value = list
        bindGameData.value = ArrayList(list.map { GameFourItemModel().apply { gameDetail = it } })
    }

    /** Asks for the room's game categories again and shows the current games of this one. */
    fun requestLotteryData(game: LiveRoomGameData) {
        liveGame = game
        val callback = object : JsonCallback<List<LiveRoomGameData>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<LiveRoomGameData>?) {
                if (code != 0) {
                    ToastUtils.show(msg)
                    return
                }
                val current = data?.firstOrNull { it.categoryId == game.categoryId }
                showGames(current?.list ?: emptyList())
            }
        }
        callback.setUrlTag("LiveLotteryGameList")
        val url = RequestHelper.buildUrl(
            RequestHelper.UrlType.GET_WAY, "/center-client/center/game/getLiveLabelsAndGameList"
        )
        val request = RequestFactory.get(url, "")
        request.headers(RequestHelper.buildHeaders())
        request.execute(callback)
    }

    companion object {
        /**
         * A tap on a game of the page: the game is started (as in the game centre) and its page
         * opens in the app. Nothing happens for a guest.
         */
        @JvmStatic
        fun onItemClick(viewModel: LiveGameViewModel, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val game = (adapter.getItem(position) as? GameFourItemModel)?.gameDetail ?: return
            val activity = view.context as? FragmentActivity ?: return
            if (!UserManager.isLoggedIn()) return
            val user = UserManager.getUser() ?: return
            val params = RequestHelper.buildParams()
            params["gamePlatform"] = game.name
            params["uid"] = user.uid.toString()
            params["gameId"] = game.gameId
            params["id"] = game.id.toString()
            RequestHelper.postJson(
                "",
                RequestHelper.buildUrl(RequestHelper.UrlType.GET_WAY, "/center-client/center/game/new/startGame"),
                params,
                object : JsonCallback<NewGameStartBean>() {
                    override fun onSuccess(code: Int, msg: String?, data: NewGameStartBean?) {
                        val url = data?.forwardUrl
                        if (code == 0 && !url.isNullOrEmpty()) {
                            FragmentContentActivity.start(activity, game.name, url)
                        } else {
                            ToastUtils.show(msg)
                        }
                    }
                })
        }
    }
}
