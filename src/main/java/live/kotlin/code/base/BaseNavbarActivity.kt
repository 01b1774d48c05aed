/*
 * Gives toolbar activities shared behaviour: loading dialogs through LoadingPopupHelper, view
 * models from ViewModelFactory, and attachment to the app-wide window helper. onResume and onStop
 * call addToWindow, which reads the shared AppConstants flags looping, currentAnchor and
 * fullscreen. addLoadingObserve links each view model's loadingChange events to showLoading and
 * dismissLoading.
 */
package live.kotlin.code.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.AppConstants
import com.drake.engine.base.EngineToolbarActivity
import com.live.fox.common.CommonApp
import loading.LoadingPopupHelper
import java.lang.ref.WeakReference

abstract class BaseNavbarActivity<B : ViewDataBinding>(id: Int) : EngineToolbarActivity<B>(id) {

    /**
     * Passes 0 as the id to EngineToolbarActivity.
     */
    constructor() : this(0) {

    }

    override fun showLoading(message: String) {
        LoadingPopupHelper.showForActivity(this, message)
    }

    override fun dismissLoading() {
        // Acts only on the popup held by LoadingPopupHelper; if it is null nothing happens, and
        // exceptions from dismiss are swallowed.
        LoadingPopupHelper.loadingPopup?.let {
            try {
                it.dismiss()
            } catch (e: Exception) {

            }
        }

    }

    // Attaches or detaches this activity from the app-wide window when it is resumed or stopped
    open fun addToWindow(show: Boolean) {
        if (show) {
            if (AppConstants.looping && AppConstants.currentAnchor != null) {
                CommonApp.instance?.let { it.windowHelper().update(this, true) }
            }
        } else {
            // While fullscreen is set, the window is left alone and the flag is cleared, so it
            // skips only one stop.
            if (AppConstants.looping && !AppConstants.fullscreen) {
                CommonApp.instance?.let { it.windowHelper().update(this, false) }
            } else {
                AppConstants.fullscreen = false
            }
        }
    }

    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        //创建viewModel
        val viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(t)
        // Only a BaseViewModel gets the lifecycle observer and a weak activity reference, which
        // does not keep the activity from being collected.
        if (viewModel is BaseViewModel) {
            //给activity的viewmodel添加生命周期观察者
            lifecycle.addObserver(viewModel)
            //关联Activity
            viewModel.lifecycleOwner = WeakReference(this)
        }
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        addToWindow(true)
    }

    override fun onStop() {
        super.onStop()
        addToWindow(false)
    }

    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        viewModelXms.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observe(this, Observer {
                showLoading(it)
            })
            viewModel.loadingChange.dismissDialog.observe(this, Observer {
                dismissLoading()
            })
        }
    }



}
