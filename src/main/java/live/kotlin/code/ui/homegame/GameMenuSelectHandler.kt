/*
 * Moves the checked mark from the fragment's selectedIndex to the clicked index, redraws both rows
 * and loads the clicked menu's games.
 */
package live.kotlin.code.ui.homegame

import live.kotlin.code.entity.GameMenu
import app.util.ApiConfig

/**
 * Moves the menu selection to the clicked entry and loads its games.
 */
internal class GameMenuSelectHandler(private val fragment: GameCentreFragment) : (GameMenu, Int) -> Unit {

    override fun invoke(menu: GameMenu, index: Int) {
        if (ApiConfig.isFastClick() || index == fragment.selectedIndex) return
        fragment.menuList.getOrNull(index)?.check = true
        fragment.menuList.getOrNull(fragment.selectedIndex)?.check = false
        fragment.menuAdapter.notifyItemChanged(index)
        // This must run before selectedIndex changes. For example, going from 0 to a click on 2
        // redraws rows 2 and 0, and only then does selectedIndex become 2.
        fragment.menuAdapter.notifyItemChanged(fragment.selectedIndex)
        fragment.selectedIndex = index
        fragment.loadGameList(menu)
    }
}
