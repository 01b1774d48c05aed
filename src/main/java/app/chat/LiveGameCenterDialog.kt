/*
 * Shows a dialog that loads the room's game labels and game list and pages them in a ViewPager2
 * next to a TabLayout. onViewCreated binds the views and the pager adapter first and only then
 * sends the GET request. The response goes to a GameListCallback that holds this dialog, so the
 * lateinit fields are set before any result can arrive.
 */
package app.chat

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lbz.mmzb.R
import live.kotlin.code.ui.thai_lottery.ThaiPagerAdapter
import app.helpers.AppHelpers
import app.http.RequestHelper
import com.live.fox.utils.DensityUtils
import dialogbase.BaseDialogFragment
import app.dialog.DialogListener
import com.lzy.okgo.request.GetRequest
import live.kotlin.code.entity.LiveRoomGameData

class LiveGameCenterDialog(val roomId: Long) : BaseDialogFragment(R.layout.fragment_live_room_game_center, true), DialogListener {

    companion object {
        const val defaultTab : Int = 0
    }

    lateinit var tabLayout: TabLayout
    lateinit var gameContainer: ViewPager2
    lateinit var gameAdapter: ThaiPagerAdapter

    override fun onResume() {
        super.onResume()
        // Runs on every resume, converting 240 dp to pixels for the current screen before applying
        // it with the rounded drawable.
        requireDialog().setBackground(DensityUtils.dpToPx(requireContext(), 240f), R.drawable.shape_black_tran_radius_26)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.live_room_game_tab_layout)
        gameContainer = view.findViewById(R.id.live_room_game_container)
        // Pages are created in this dialog's child fragment manager and go when it is dismissed.
        gameAdapter = ThaiPagerAdapter(this)
        gameContainer.adapter = gameAdapter
        // The callback is given the dialog itself, not the views.
        val gameList = GameListCallback(this@LiveGameCenterDialog)
        gameList.urlTag = "LabelsAndGameList"
        val url =
            RequestHelper.buildUrl(RequestHelper.UrlType.GET_WAY, "/center-client/center/game/getLiveLabelsAndGameList")
        val headers = RequestHelper.buildHeaders()
        AppHelpers.buildTaggedRequest<GetRequest<MutableList<LiveRoomGameData>>>(url, "").headers(headers).execute(gameList)
    }

}
