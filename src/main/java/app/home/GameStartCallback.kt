/*
 * Handles the start-game reply. On code 0 with data, it opens the full-screen web game built from
 * the tapped bean's type and the reply's forwardUrl and gamePlatform; otherwise it shows the
 * server message as a toast.
 */
package app.home

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WebGame

class GameStartCallback(
    private val newGamePlatformGameBean: NewGamePlatformGameBean,
    private val fragment: HomeAggregateFragment
) : JsonCallback<NewGameStartBean>() {
    override fun onSuccess(code: Int, msg: String?, data: NewGameStartBean?) {
        val result: NewGameStartBean? = data

        if (code == 0 && result != null) {
            val webGame: WebGame = WebGame(
                newGamePlatformGameBean.type, result.forwardUrl,
                result.gamePlatform
            )
            GameFullWebViewActivity.launch(fragment.requireActivity(), webGame)
        } else {
            ToastUtils.show(msg)
        }
        // Loading is dismissed on both outcomes, which closes the indicator that
        // GameItemClickListener opened.
        fragment.dismissLoading()
    }
}
