package app.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.LiveRoomGameData
import app.model2.ModelFileLoader

class GameListCallback(
    private val presenter: LiveGameCenterDialog
) : JsonCallback<MutableList<LiveRoomGameData>>() {
    /**
     * Builds one game page per entry returned and links them to the tab titles.
     */
    override fun onSuccess(code: Int, msg: String?, objects: MutableList<LiveRoomGameData>?) {
        // A null payload stays null and is handled below.
        val data = objects

        if (code != 0) {
            ToastUtils.show(msg)
            return
        }
        if (data == null || data.isEmpty()) {
            return
        }
        val fragments: MutableList<Fragment> = ArrayList()
        // Each LiveGameFragment receives the room id and its own game data as arguments.
        for (item in data) {
            val fragment: Fragment =
                LiveGameFragment()
            val arguments = Bundle()
            arguments.putLong("roomId", presenter.roomId)
            arguments.putSerializable("gameData", item)
            fragment.arguments = arguments
            fragments.add(fragment)
        }
        if (fragments.isEmpty()) {
            return
        }
        // Pages are appended, so each successful call adds to the existing pages.
        presenter.gameAdapter.fragments.addAll(fragments)
        TabLayoutMediator(
            presenter.tabLayout,
            presenter.gameContainer,
            ModelFileLoader(data)
        ).attach()
        presenter.gameAdapter.notifyItemChanged(0)
        // Keeping every page offscreen stops game pages from being recreated when switching tabs.
        presenter.gameContainer.offscreenPageLimit = data.size
    }

}
