/*
 * Base fragment that gets ViewModels from the activity's store, its own store or a fallback store,
 * always through ViewModelFactory built with the given lifecycle owner. It links each
 * BaseViewModel to that owner with attouchLifecycleOwner and registers it as a lifecycle observer.
 * Loading signals from BaseViewModel are routed to the popup through
 * LoadingPopupHelper.showForFragment.
 */
package live.kotlin.code.base

import com.drake.engine.base.EngineFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import loading.LoadingPopupHelper

abstract class BaseFragment<B : ViewDataBinding>(layoutId:Int=0) : EngineFragment<B>(layoutId) {



    /**
     * 组装ViewModel
     * @param viewModel BaseViewModel?
     * @param lifecycleOwner LifecycleOwner?
     * @return BaseViewModel?
     */
    private fun assemblyViewMode(
        viewModel: BaseViewModel?,
        lifecycleOwner: LifecycleOwner? = null
    ): BaseViewModel? {
        // The fragment itself is the fallback owner, passed to attouchLifecycleOwner when the
        // first branch yields null, for example when lifecycleOwner is null.
        viewModel?.let {
            lifecycleOwner?.let {

                viewModel.attouchLifecycleOwner(lifecycleOwner)

            }?: let {
                viewModel.attouchLifecycleOwner(this)
            }
            // Here it is the ViewModel from the outer let. It is added as a lifecycle observer
            // only when an owner was passed, and ofScope always passes one.
            it.let {
                lifecycleOwner?.apply {
                    lifecycle?.addObserver(it)
                }
            }
        }
        return viewModel
    }

    /**
     * 监听ViewModel的加载弹窗状态
     *
     * @param viewModelXms 可变数量的基类 ViewMode
     */
    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        viewModelXms.forEach {
            // Observers use the fragment itself as owner, not its view lifecycle, so they live
            // until the fragment is destroyed.
            it.loadingChange.showDialog.observe(this)
            {
                showLoading(it)
            }
            //关闭弹窗
            it.loadingChange.dismissDialog.observe(this)
            {
                dismissLoading()
            }
            it.isOverLogin.observe(this)
            {
            }
        }

    }

    override fun showLoading(message: String) {
        LoadingPopupHelper.showForFragment(this, message)
    }

    override fun dismissLoading() {
        LoadingPopupHelper.loadingPopup?.let {
            // Exceptions from dismiss are swallowed, so a dismiss signal never throws out of the
            // observer.
            try {
                it.dismiss()
            } catch (ex: Exception) {
            }
        }

    }

    /**
     *获取指定作用域下的ViewModel
     */
    fun <V : ViewModel> ofScope(
        container: Any,
        lifecycleOwner: LifecycleOwner,
        t: Class<V>
    ): V {
        // The container picks the ViewModelStore. An activity gives an instance shared by every
        // fragment in that activity, a fragment gives its own, and any other value falls back to
        // this fragment. The factory always receives lifecycleOwner, whatever the container is.
        val scopeViewModel = when (container) {
            is FragmentActivity -> {
                ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
            }
            is Fragment -> {
                ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
            }
            else -> {
                ViewModelProvider(this, ViewModelFactory(lifecycleOwner)).get(t)
            }
        }
        scopeViewModel.apply {
            if (this is BaseViewModel)
                assemblyViewMode(this, lifecycleOwner)
        }
        return scopeViewModel
    }

    /**
     * requireActivity throws when the fragment is not attached, so call this only after onAttach.
     */
    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        return ofScope(requireActivity(), requireActivity(), t)
    }

    /**
     * The instance is scoped to this fragment and is observed by this fragment's own lifecycle.
     */
    fun <V : ViewModel> ofScopeFragment(t: Class<V>): V {
        return ofScope(this, this, t)
    }

}
