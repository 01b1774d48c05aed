/*
 * Shows one notice passed under the intent extra "info". Only notices that carry a letterId get an
 * erase action, which asks for confirmation before handing the notice to
 * MessageViewModel.systemMsgReadOrDelete. initView does all the work: it creates the
 * activity-scoped view model, binds it and its loading state to the layout, then fills the logo,
 * time, title and content.
 */
package live.kotlin.code.activity

import android.view.View
import com.live.fox.databinding.ActivityMsgDetailBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.dialog.BaseBindingDialog
import live.kotlin.code.dialog.ConfirmDialog
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.viewmodel.MessageViewModel

/**
 * 消息详情
 */
class MessageDetailActivity :
    BaseNavbarActivity<ActivityMsgDetailBinding>(com.lbz.mmzb.R.layout.activity_msg_detail) {
    lateinit var viewModel: MessageViewModel
    override fun initData() { }
    override fun initView() {
        setTitle(com.live.bw.R.string.msg_detail)
        viewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = viewModel
        addLoadingObserve(viewModel)
        // The cast throws if the extra is missing or is not a NoticeBean, so every caller must put
        // one under "info".
        val info = intent.getSerializableExtra("info") as NoticeBean
        // A null letterId marks a system notice, and those get no erase action.
        val isSys = info.letterId == null
        if (!isSys)
            setRightTitle(com.live.bw.R.string.erase) {
                // delete only after the user confirms
                ConfirmDialog(this@MessageDetailActivity)
                    .setOnConfirmListener(object : BaseBindingDialog.ViewClickListener {
                        override fun onViewClick(dialog: BaseBindingDialog<*>, view: View) {
                            // finishPage = true is passed along with the one-item list.
                            viewModel.systemMsgReadOrDelete(arrayListOf(info), 2, finishPage = true)
                        }
                    })
                    .show()
            }
        binding.ivLogo.setImageResource(if (isSys) com.lbz.mmzb.R.drawable.msg_notice else com.lbz.mmzb.R.drawable.msg_system)
        binding.tvTime.text = info.getTimeUi()
        binding.tvTitle.text = info.getTitle()
        binding.tvContent.text = info.content
    }
}
