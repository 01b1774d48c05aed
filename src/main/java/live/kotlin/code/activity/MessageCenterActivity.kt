/*
 * Runs a message center screen whose three tabs (notices, system letters, user letters) are backed
 * by one MessageViewModel bound to the layout. initView creates that view model and hands it the
 * three RecyclerViews, so it must run before initData, which reads the lateinit mViewModel.
 * initData then starts the first loads, watches the selected tab to fetch lists lazily, and
 * forwards removal and update events into the view model.
 */
package live.kotlin.code.activity

import com.drake.channel.receiveEvent
import com.lbz.mmzb.R
import com.live.fox.databinding.ActivityMsgBinding
import com.live.fox.ui.usdthome.agent.ClickRouter
import events.RemoveSysNoticeEvent
import events.RemoveUserLetterEvent
import events.UpdateEnterLetterEvent
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.MessageViewModel

class MessageCenterActivity : BaseNavbarActivity<ActivityMsgBinding>(R.layout.activity_msg) {

    companion object {
        /**
         * Matches the tab position handled by the first branch of the tab observer in initData.
         */
        const val NOTICE_TAB = 0
    }

    lateinit var mViewModel: MessageViewModel

    override fun initData() {
        mViewModel.bindRightTitle.observe(this) {
            setRightTitle(mViewModel.bindRightTitle.value)
        }

        mViewModel.getUnreadNum();
        // Notices are fetched at once, so opening the first tab later usually skips the empty-list
        // reload below.
        mViewModel.getNotice()
        // Load a tab's list only the first time it is shown empty
        mViewModel.bindTabPos.observe(this) {
            when (it) {
                0 -> {
                    // A list that has not been set yet (null) counts as empty, so it triggers a
                    // load.
                    if ((mViewModel.bindNoticeData.value?.size ?: 0) == 0) {
                        mViewModel.getNotice()
                    }
                }

                1 -> {
                    if ((mViewModel.bindSystemData.value?.size ?: 0) == 0) {
                        mViewModel.getSystemLetter()
                    }
                }

                2 -> {
                    if ((mViewModel.bindUserLetterData.value?.size ?: 0) == 0) {
                        mViewModel.getUserLetter()
                    }
                }
            }
        }

        // Each event carries an id that is passed straight to the view model's matching remove or
        // update call.
        receiveEvent<RemoveSysNoticeEvent> {
            mViewModel.removeSysNotice(it.id)
        }

        receiveEvent<RemoveUserLetterEvent> {
            mViewModel.removeUserLetter(it.id)
        }

        receiveEvent<UpdateEnterLetterEvent> {
            mViewModel.updateEnterLetter(it.id, it.value)
        }
    }

    override fun initView() {
        setTitle(com.live.bw.R.string.msg_center)
        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        setRightTitle(mViewModel.bindRightTitle.value ?: "", ClickRouter(this, 4))

        // The view model keeps direct references to these lists, so they must be assigned before
        // any fetch fills them.
        mViewModel.mNoticeRv = binding.llNoticeContainer.rvNotice
        mViewModel.mSystemRv = binding.llSystemContainer.rvSystem
        mViewModel.mUserLetterRv = binding.llUserLetterContainer.rvUserLetter

        binding.btnSystem.setOnClickListener(com.live.fox.ui.login.ClickRouter(this, 13))
    }
}
