/*
 * Screen for withdrawing agent commission. The commission string comes in as an intent extra, or
 * empty when it is absent, and is handed to the scoped AgentWithdrawViewModel that the
 * data-binding layout reads. Bank details are requested again each time the screen resumes.
 */
package live.kotlin.code.ui.wallet

import android.content.Intent
import com.lbz.mmzb.R
import com.live.fox.databinding.ActivityAgentWithdrawalNewBinding
import com.live.fox.utils.AmountTextWatcher
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.AgentWithdrawViewModel

class AgentWithdrawalNewActivity : BaseNavbarActivity<ActivityAgentWithdrawalNewBinding>(
    R.layout.activity_agent_withdrawal_new
) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var mViewModel: AgentWithdrawViewModel

    override fun initView() {
        setTitle(com.live.bw.R.string.withdrawals_record)

        setRightTitle(com.live.bw.R.string.withdrawals_record) {
            // The withdrawal records (record type 2), as shown after a withdrawal.
            it.context.startActivity(Intent(it.context, WithdrawalRecord::class.java).putExtra("WithdrawalRecord tag", 2))
        }

        val agentCommission = intent.getStringExtra("agent Commission") ?: ""

        // The view model must exist before binding.apply, which wires it into the layout and the
        // loading observer.
        mViewModel = ofScopeActivity(AgentWithdrawViewModel::class.java)

        binding.apply {
            viewModel = mViewModel
            addLoadingObserve(mViewModel)
            mViewModel.apply {
                this.agentCommission = agentCommission
            }

            // Formats the amount field as the user types.
            val textWatcher = AmountTextWatcher(binding.withdrawMoneyInput)
            textWatcher. ignoreChange = false
            binding.withdrawMoneyInput.addTextChangedListener(textWatcher)
        }

    }

    override fun initData() {

    }

    /**
     * mViewModel is already set by initView when this runs, and refreshing on every resume also
     * picks up bank changes made on other screens.
     */
    override fun onResume() {
        super.onResume()

        // 刷新銀行信息
        mViewModel.requestBankInfo()
    }
}
