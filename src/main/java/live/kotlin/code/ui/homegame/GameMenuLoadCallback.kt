/*
 * Handles the menu list response. On code 0 with a non-empty list, it appends the menus to the
 * fragment's list, checks the first one, binds the adapter and a vertical layout manager to the
 * menu view, and loads the first menu's games. Otherwise it toasts the server message.
 */
package live.kotlin.code.ui.homegame

import androidx.recyclerview.widget.LinearLayoutManager
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.GameMenu

/**
 * Fills the game menu list on success and selects its first entry; shows the message otherwise.
 */
internal class GameMenuLoadCallback(private val fragment: GameCentreFragment) : JsonCallback<List<GameMenu>>() {

    override fun onSuccess(code: Int, msg: String?, data: List<GameMenu>?) {
        val menuData = data
        // Stops before touching the view or requireContext, which would throw once the fragment is
        // detached.
        if (!fragment.isAdded) return
        if (code != 0 || menuData.isNullOrEmpty()) {
            ToastUtils.show(msg)
            return
        }
        fragment.menuList.addAll(menuData)
        val firstMenu = fragment.menuList.getOrNull(0)
        firstMenu?.check = true
        fragment.gameMenu.apply {
            adapter = fragment.menuAdapter
            layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.menuAdapter.menus = fragment.menuList
            fragment.menuAdapter.notifyDataSetChanged()
            fragment.menuList.getOrNull(0)?.let { fragment.loadGameList(it) }
        }
    }
}
