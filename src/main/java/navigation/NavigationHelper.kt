package navigation

import android.content.Context
import android.content.Intent
import com.live.fox.data.entity.xusdt.GameTypeBean
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import live.kotlin.code.entity.GameModel

/** Opens the app's own lottery games (game-centre category "20000") on the full-screen bet page. */
object NavigationHelper {
    /** The bet page on gameId, with the category's other games in its side list. */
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
        val intent = Intent(context, LotteryBetActivity::class.java)
        intent.putExtra("lottery game list", games)
        intent.putExtra("Lottery Bet position", games.indexOfFirst { it.name == gameId })
        intent.putExtra("Lottery Bet target", GameTypeBean().apply { name = gameId; chinese = gameId })
        context.startActivity(intent)
    }
}
