/*
 * Test screen that binds a scoped TestViewModel and a loading observer to its layout, then in
 * initData calls the view model's initData and postTest in that order.
 */
package live.kotlin.code.ui.wallet

import com.lbz.mmzb.R
import com.live.fox.databinding.ActivityTestBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.TestViewModel

class TestWalletActivity : BaseNavbarActivity<ActivityTestBinding>(
    R.layout.activity_test
) {

    private lateinit var mViewModel: TestViewModel

    override fun initView() {
        setTitle(R.string.app_name)

        mViewModel = ofScopeActivity(TestViewModel::class.java)

        binding.apply {
            viewModel = mViewModel
            addLoadingObserve(mViewModel)
        }
    }

    override fun initData() {
        mViewModel.initData()
        mViewModel.postTest()
    }
}
