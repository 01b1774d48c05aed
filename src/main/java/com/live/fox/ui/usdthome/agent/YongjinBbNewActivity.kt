/*
 * Screen titled yjbb that binds a YongjinBbViewModel to its layout, shows that model's loading
 * state, and asks it to load its data.
 */
package com.live.fox.ui.usdthome.agent

import com.live.fox.R
import com.live.fox.databinding.ActivityYongjinNewBbBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.YongjinBbViewModel

class YongjinBbNewActivity :
    BaseNavbarActivity<ActivityYongjinNewBbBinding>(R.layout.activity_yongjin_new_bb) {
    /**
     * Lazy creation ensures initData and initView share one model instance, whichever of them runs
     * first.
     */
    private val viewModel by lazy { ofScopeActivity(YongjinBbViewModel::class.java) }
    override fun initData() {
        viewModel.initData()
    }

    override fun initView() {
        setTitle(R.string.yjbb)
        binding.viewModel = viewModel
        addLoadingObserve(viewModel)
    }
}
