package live.kotlin.code.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.live.fox.data.entity.Game
import com.live.fox.data.entity.MessageEvent
import app.util.ApiConfig
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.LiveRoomGameData
import livedata.ObservableValue
import org.greenrobot.eventbus.EventBus

/**
 * One tab of the room's game centre (LiveGameFragment): the games of one category. The lottery
 * category ("20000") lists the room's lotteries from the server (as the room's game list dialog
 * does); any other category shows the games that came with it. A tap hands the game to the room
 * (event 66 with the game as JSON), which opens it.
 */
class LiveGameViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    var roomID: Long = 0L
    var liveGame: LiveRoomGameData? = null

    /** 1 loading, 2 empty, 4 shown (as the other list view models). */
    val bindRvStatus: MutableLiveData<Int> by lazy { MutableLiveData(1) }
    /** The category's games: LiveRoomGameDetail items, or Game items for the lottery category. */
    val bindGameData: ObservableValue<ArrayList<Any>> by lazy { ObservableValue() }

    fun initData(liveGame: LiveRoomGameData, list: List<Any>?) {
        this.liveGame = liveGame
        val items = ArrayList<Any>()
        list?.let { items.addAll(it) }
        bindGameData.setValue(items)
        bindRvStatus.setValue(if (items.isEmpty()) 2 else 4)
    }

    fun requestLotteryData(liveGame: LiveRoomGameData) {
        this.liveGame = liveGame
        bindRvStatus.setValue(1)
        getRequest<List<Game>>(
            path = ApiConfig.getBaseUrl() + "/config-client/config/game",
            map = null,
            success = { games -> initData(liveGame, games) },
            onError = { initData(liveGame, null) },
            showToast = true,
            showLoading = false
        )
    }

    companion object {
        /** A tapped game goes to the room, which opens it (a lottery panel or a game page). */
        @JvmStatic
        fun onItemClick(viewModel: LiveGameViewModel, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) ?: return
            EventBus.getDefault().post(MessageEvent(66, Gson().toJson(item)))
        }
    }
}
