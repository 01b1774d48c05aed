/*
 * Builds view models for a bottom-sheet dialog through ViewModelFactory, scoped either to the host
 * activity or to this fragment. Any BaseViewModel it returns is then attached to a lifecycle owner
 * and added as an observer of that owner's lifecycle. addLoadingObserve connects each view model's
 * loading events to a shared loading popup.
 */
package live.kotlin.code.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dialog.BaseBottomSheetDialogFragment
import loading.LoadingPopupHelper

abstract class BbBottomSheetDialogFragment<B : ViewDataBinding> : BaseBottomSheetDialogFragment<B>() {

    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // The activity serves as both store and owner, so fragments of the same activity get the
        // same instance for a given class.
        return ofScope(requireActivity(), requireActivity(), t)
    }

    fun <V : ViewModel> ofScopeFragment(t: Class<V>): V {
        return ofScope(this, this, t)
    }

    fun <V : ViewModel> ofScope(container: Any, lifecycleOwner: LifecycleOwner, t: Class<V>): V {
        // A container that is neither an activity nor a fragment falls back to this fragment's
        // store, but the given lifecycle owner is still used.
        val viewModel = when (container) {
            is FragmentActivity -> ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
            is Fragment -> ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
            else -> ViewModelProvider(this, ViewModelFactory(lifecycleOwner)).get(t)
        }
        // This runs on every call, including when the provider hands back an instance it already
        // holds.
        if (viewModel is BaseViewModel) {
            assemblyViewMode(viewModel, lifecycleOwner)
        }
        return viewModel
    }

    private fun assemblyViewMode(t: BaseViewModel?, lifecycleOwner: LifecycleOwner? = null): BaseViewModel? {
        // A null owner attaches this fragment instead, but the lifecycle observer is then not
        // added.
        if (lifecycleOwner != null) {
            t?.attouchLifecycleOwner(lifecycleOwner)
        } else {
            t?.attouchLifecycleOwner(this)
        }

        if (t != null && lifecycleOwner != null) {
            lifecycleOwner.lifecycle?.addObserver(t)
        }
        return t
    }

    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        viewModelXms.forEach {
            // Both observers are bound to this fragment's lifecycle, so LiveData drops them once
            // it is destroyed.
            it.loadingChange.showDialog.observe(this, Observer {
                LoadingPopupHelper.showForFragment(this, it)
            })
            it.loadingChange.dismissDialog.observe(this, Observer {
                // When no popup is held, nothing happens, and any error thrown while dismissing is
                // ignored.
                try {
                    LoadingPopupHelper.loadingPopup?.dismiss()
                } catch (e: Exception) {
                }
            })
        }
    }

    fun isShowing(): Boolean =
        (dialog != null && dialog!!.isShowing)
}
