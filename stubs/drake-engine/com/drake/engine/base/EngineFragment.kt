// Stand-in for drake Engine's fragment base (not served on Maven Central): a fragment whose view is
// a data-binding layout, written from its callers in this app.
package com.drake.engine.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates [contentLayoutId], binds it into [binding] (bound to the view's lifecycle), then calls
 * [initView] and [initData] once the view is created.
 */
abstract class EngineFragment<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId) {

    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<B>(view)?.let {
            binding = it
            it.lifecycleOwner = viewLifecycleOwner
        }
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()
}
