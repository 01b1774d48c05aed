package com.live.fox.ui.usdthome.agent

import com.lbz.mmzb.R
import com.live.fox.databinding.ActivityProxyExchangeBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.ProxyExchangeViewModel

/**
 * Exchanges agent commission into gold: the commission passed as the "agent Commission" extra is
 * shown and bounds the amount; ProxyExchangeViewModel sends it and then opens the exchange
 * records.
 */
class ProxyExchangeActivity : BaseNavbarActivity<ActivityProxyExchangeBinding>(R.layout.activity_proxy_exchange) {

    private lateinit var viewModel: ProxyExchangeViewModel

    override fun initView() {
        setTitle(com.live.bw.R.string.agent_exchange)
        viewModel = ofScopeActivity(ProxyExchangeViewModel::class.java)
        viewModel.bindCurrentCommission.value = intent.getStringExtra("agent Commission") ?: ""
        binding.viewModel = viewModel
        addLoadingObserve(viewModel)
    }

    override fun initData() {
    }
}
