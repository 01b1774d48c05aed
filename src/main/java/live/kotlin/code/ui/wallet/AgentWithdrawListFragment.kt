/*
 * Shows agent withdrawal records through an AgentRecordViewModel that is bound to the layout.
 * initView creates the view model, copies requestType and withdrawType into it and sets the column
 * title. initData then requests the records with isRefresh set to true.
 */
package live.kotlin.code.ui.wallet

import com.lbz.mmzb.R
import com.live.bw.R as BwR
import com.live.fox.utils.AppContextHolder
import com.live.fox.databinding.FragAgentWithdrawListBinding
import live.kotlin.code.base.BaseFragment
import live.kotlin.code.viewmodel.AgentRecordViewModel

class AgentWithdrawListFragment(val requestType: Int, val withdrawType: Int) :
    BaseFragment<FragAgentWithdrawListBinding>(
        R.layout.frag_agent_withdraw_list
    ) {

    private lateinit var viewModel: AgentRecordViewModel

    /**
     * This reads viewModel, which is assigned only in initView, so initView must run before this
     * call or the lateinit access throws.
     */
    override fun initData() {
        viewModel.requestAgentWithdrawRecord(isRefresh = true)
    }

    override fun initView() {
        viewModel = ofScopeFragment(AgentRecordViewModel::class.java)
        binding.viewModel = viewModel
        addLoadingObserve(this.viewModel)

        viewModel.apply {
            this.withdrawType = this@AgentWithdrawListFragment.withdrawType
            this.requestType = this@AgentWithdrawListFragment.requestType
        }

        // A withdrawType of 2 picks the tixianJiner string and any other value picks duihuanmoney;
        // when AppContextHolder holds no context, the title is empty.
        binding.itemRerocdTitle.text =
            if (withdrawType == 2)
                "${AppContextHolder.get()?.getString(BwR.string.tixianJiner) ?: ""}"
            else
                "${AppContextHolder.get()?.getString(BwR.string.duihuanmoney) ?: ""}"
    }
}
