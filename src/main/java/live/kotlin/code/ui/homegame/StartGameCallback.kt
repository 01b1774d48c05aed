package live.kotlin.code.ui.homegame

import androidx.fragment.app.FragmentActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.ToastUtils
import helper.LoadingPopupHolder
import live.kotlin.code.entity.WebGame

/**
 * The startGame answer of a game picked in the game centre: the game's page opens full screen, or
 * the server message shows. Either way the start-game popup closes and another game may start.
 */
class StartGameCallback(
    private val activity: FragmentActivity,
    private val type: Int
) : JsonCallback<NewGameStartBean>() {

    override fun onSuccess(code: Int, msg: String?, data: NewGameStartBean?) {
        if (code == 0 && data != null) {
            GameFullWebViewActivity.launch(activity, WebGame(type, data.forwardUrl, data.gamePlatform))
        } else {
            ToastUtils.show(msg)
        }
    }

    override fun onFinish() {
        LoadingPopupHolder.popup?.dismiss()
        GameCentreFragment.isStartingGame = false
    }
}
