package live.kotlin.code.ui.homegame

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lbz.mmzb.R
import com.live.fox.data.entity.xusdt.HotGameBean

/**
 * The main screen's "game" tab: the game centre (balance, game menus and games). A hot game picked
 * elsewhere (selectGame) is opened in it, once it has loaded if it has not yet.
 */
class HomeGameFragment(private val showBack: Boolean = false) : Fragment(R.layout.fragment_home_game) {
    private var pendingHotGame: HotGameBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (centre() == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.home_game_container, GameCentreFragment(showBack))
                .commitNow()
        }
        pendingHotGame?.let {
            pendingHotGame = null
            centre()?.handleHotGame(it)
        }
    }

    /** Opens the hot game's menu in the game centre. */
    fun selectGame(hotGame: HotGameBean?) {
        val game = hotGame ?: return
        val centre = centre()
        if (centre != null && centre.view != null) {
            centre.handleHotGame(game)
        } else {
            pendingHotGame = game
        }
    }

    private fun centre(): GameCentreFragment? =
        if (isAdded) childFragmentManager.findFragmentById(R.id.home_game_container) as GameCentreFragment? else null
}
