/*
 * Routes taps on home list items by actionType: 0 handles game tiles, and any other value handles
 * live-room entries. A game tap is debounced and needs a logged-in user. It then either opens the
 * lottery screen for two special game ids, or posts a start-game request whose reply
 * GameStartCallback handles. The loading indicator shown before that choice is dismissed here on
 * the lottery path and by the callback on the request path. A live tap looks up its entry in the
 * fragment's liveListAdapter and enters the anchor's room.
 */
package app.home

import android.support.v4.media.d_2
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.bw.R
import com.live.fox.LoginModeSelActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.data.entity.User
import com.live.fox.ui.svga.AnchorSection
import live.kotlin.code.entity.GameModel
import live.kotlin.code.ui.thai_lottery.ThaiLotteryActivity
import com.live.fox.manager.UserManager
import app.http.RequestHelper
import app.util.ApiConfig

class GameItemClickListener(
    private val fragment: HomeAggregateFragment,
    private val actionType: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //游戏
        if (actionType == 0) {
            if (ApiConfig.isFastClick()) return
            // With no user, the login chooser opens and nothing else happens; the later !! on
            // getUser depends on this check.
            if (UserManager.getUser() == null) {
                LoginModeSelActivity.launch(fragment.requireContext())
                return
            }

            val newGamePlatformGameBean = adapter.getItem(position) as NewGamePlatformGameBean?
            if (newGamePlatformGameBean == null) return
            // Loading is shown before the special-id check, so the lottery branch has to dismiss
            // it itself.
            fragment.showLoading(fragment.getString(R.string.baseLoading))

            // Ids are compared after trimming, so an id with stray spaces still takes the lottery
            // path, which makes no server call.
            if (newGamePlatformGameBean.gameId.trim() == "tgcp_system" ||
                newGamePlatformGameBean.gameId.trim() == "tgcp_official") {
                fragment.dismissLoading()
                val activity = fragment.requireActivity()
                val gd = GameModel.GameCenterDetail(
                    gameId = newGamePlatformGameBean.gameId,
                    name = newGamePlatformGameBean.name,
                    detail = newGamePlatformGameBean.detail
                )

                ThaiLotteryActivity.start(activity, gd)
                return
            }

            val user: User = UserManager.getUser()!!

            val gamePlatform = newGamePlatformGameBean.name
            val uid: String = user.uid.toString()
            val gameId = newGamePlatformGameBean.gameId
            // A null row id is sent as an empty string rather than left out.
            val id: String = newGamePlatformGameBean.id
                ?: ""
            val tag: String = ""
            // The callback keeps the tapped bean for its type, and the fragment to launch from and
            // to dismiss loading on.
            val callback = GameStartCallback(newGamePlatformGameBean, fragment)
            val url: String = d_2.n(StringBuilder(), "/center-client/center/game/new/startGame")

            val params = RequestHelper.buildParams()
            params.put("gamePlatform", gamePlatform)
            params.put("uid", uid)
            params.put("gameId", gameId)
            params.put("id", id)
            RequestHelper.postJson(tag, url, params, callback)
        } else {
            //直播列表项点击
            if (ApiConfig.isFastClick()) return
            // The position is resolved against liveListAdapter, not the adapter argument; a null
            // item or an item with no anchor ends the tap silently.
            val sectionEntity = fragment.liveListAdapter?.getItem(position) as AnchorSection?
            if (sectionEntity == null) return
            val anchor: Anchor = sectionEntity.anchor ?: return

            fragment.enterRoom(anchor, false)

        }
    }
}
