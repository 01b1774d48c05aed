package live.kotlin.code.ui.homegame

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WebGame
import com.live.fox.utils.AppContextHolder
import helper.LoadingPopupHolder

/**
 * Callback for starting game
 * @param activity Activity for callback
 * @param gameId Game identity
 */
class GameStartCallback(
    activity: FragmentActivity,
    gameId: Int,
) : JsonCallback<NewGameStartBean>() {
    private val activity: Activity = activity

    // Game identity
    private val gameId: Int = gameId

    override fun onSuccess(
        code: Int,
        message: String?,
        data: NewGameStartBean?,
    ) {
        // A non-zero code or null data shows the server message instead.
        val gameResource = data
        if (code == 0 && gameResource != null) {
            val url = gameResource.forwardUrl
            // A response with code 0 but an empty forwardUrl shows the dataWrong text and opens
            // nothing.
            if (url.isNullOrEmpty()) {
                ToastUtils.show(
                    AppContextHolder.getContext()?.getString(
                        R.string.dataWrong,
                    ) ?: "",
                )
                return
            }

            GameFullWebViewActivity.launch(activity, WebGame(gameId, url, gameResource.gamePlatform))
        } else {
            ToastUtils.show(message)
        }
    }

    override fun onFinish() {
        super.onFinish()
        // Exceptions from the popup are swallowed so that isStartingGame is still reset and
        // another game can be started.
        LoadingPopupHolder.popup?.let {
            try {
                it.dismiss()
            } catch (e: Exception) {
            }
        }
        GameCentreFragment.isStartingGame = false
    }
}
