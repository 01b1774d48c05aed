/*
 * Shows one game category in a list driven by a LiveGameViewModel. initView must run before
 * initData because it reads liveGame and the room id from the arguments and sets up the view model
 * that initData then uses.
 */
package app.chat

import com.lbz.mmzb.R
import com.live.fox.databinding.LayoutRecyclerViewNewBinding
import live.kotlin.code.base.BaseFragment
import live.kotlin.code.entity.LiveRoomGameData
import live.kotlin.code.viewmodel.LiveGameViewModel

class LiveGameFragment : BaseFragment<LayoutRecyclerViewNewBinding>(R.layout.layout_recycler_view_new) {
    lateinit var liveGame: LiveRoomGameData
    lateinit var mViewModel: LiveGameViewModel
    override fun initView() {
        liveGame = arguments?.getSerializable("gameData") as LiveRoomGameData
        val roomID = arguments?.getLong("roomId", 0L) ?: 0L
        mViewModel = ofScopeFragment(LiveGameViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.roomID = roomID
        mViewModel.liveGame = liveGame

    }

    override fun initData() {
        // Category "20000" is loaded through a lottery request; every other category hands over
        // its own list.
        if (liveGame.categoryId == "20000") {
            mViewModel.requestLotteryData(liveGame)
        } else {
            mViewModel.initData(liveGame, liveGame.list)
        }
    }
}
