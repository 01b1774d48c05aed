package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.live.fox.data.entity.xusdt.GameTypeBean
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import live.kotlin.code.entity.GameModel

/**
 * Opens the lottery games (category 20000) of the game centre: the bet screen on the tapped
 * lottery, with the lotteries of its group in the screen's side list.
 */
object NavigationHelper {

    @JvmStatic
    fun openGame(context: Context?, gameId: String, list: List<GameModel.GameCenterDetail>?) {
        if (context == null) return
        val games = ArrayList<GameTypeBean>()
        list?.forEach { detail ->
            games.add(GameTypeBean().apply {
                name = detail.gameId
                chinese = detail.name
            })
        }
        if (games.none { it.name == gameId }) {
            games.add(GameTypeBean().apply {
                name = gameId
                chinese = gameId
            })
        }
        val intent = Intent(context, LotteryBetActivity::class.java)
            .putExtra("lottery game list", games)
            .putExtra("Lottery Bet position", games.indexOfFirst { it.name == gameId })
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
