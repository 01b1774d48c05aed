/*
 * Hosts the CsFragmentVM screen. On lazy init it creates the view model, gives it a
 * BannerBindProvider and the host's CsListener, and binds it to the layout. It also ends the
 * pull-to-refresh whenever refreshEnd emits. Data loads through initData.
 */
package live.kotlin.code.ui.homegame

import android.content.Context
import com.lbz.mmzb.R
import com.live.fox.common.CsListener
import com.live.fox.databinding.FragmentCsNewBinding
import com.live.fox.ui.live.MultiCallbackHandler
import live.kotlin.code.base.BaseLazyFragment
import live.kotlin.code.viewmodel.CsFragmentVM

class CsFragment : BaseLazyFragment<FragmentCsNewBinding>(R.layout.fragment_cs_new) {
    private lateinit var mViewModel: CsFragmentVM
    private var csListener: CsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CsListener, or this cast throws ClassCastException.
        csListener = requireActivity() as CsListener
    }

    override fun initLazyView() {
        mViewModel = ofScopeFragment(CsFragmentVM::class.java)
        addLoadingObserve(mViewModel)
        mViewModel.bindConvertListener = BannerBindProvider(this)
        binding.viewModel = mViewModel
        mViewModel.ac = csListener
        binding.mixRefreshLayout.setOnRefreshListener(MultiCallbackHandler(this, 21))
        mViewModel.refreshEnd.observe(this) {
            binding.mixRefreshLayout.finishRefresh()
        }
    }

    override fun initLazyData() {
        mViewModel.initData()
    }

    /**
     * Reloads only when isLoadOver is true; otherwise the call does nothing.
     */
    fun refreshData() {
        if (isLoadOver) {
            mViewModel.initData()
        }
    }
}
