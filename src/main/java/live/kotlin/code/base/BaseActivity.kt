/*
 * Base activity for data-binding screens that shows and hides a shared loading popup when a
 * BaseViewModel signals it, builds ViewModels through ViewModelFactory, and shows CustomToast
 * tips, keeping one toast at a time in mmToast. Navigation works with app-wide flags. onBack sets
 * AppConstants.fullscreen and may relaunch the top activity before finishing. onResume and onStop
 * call addToWindow, which reads AppConstants.fullscreen to decide whether to detach the floating
 * water view. getResources reapplies AutoSize density conversion each time it is read.
 */
package live.kotlin.code.base

import android.content.Intent
import android.content.res.Resources
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drake.engine.base.EngineActivity
import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.utils.StringUtils
import app.config.AppConstants
import loading.LoadingPopupHelper
import me.jessyan.autosize.AutoSizeCompat
import java.lang.ref.WeakReference

abstract class BaseActivity<B : ViewDataBinding>(layoutId:Int=0) : EngineActivity<B>(layoutId) {




    /**
     * Holds the last toast from showToastTip so that the next call can cancel it first; it stays
     * null until the first tip with text.
     */
    var mmToast: CustomToast? = null

    /**
     * 监听ViewModel的加载弹窗状态
     *
     * @param viewModelXms 可变数量的基类 ViewMode
     */
    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        //显示弹窗
        for (viewModel in viewModelXms) {
            // Both observers are bound to this activity's lifecycle, so they stop delivering once
            // the activity is destroyed.
            viewModel.loadingChange.showDialog.observe(this)
            {
                showLoading(it)
            }
            //关闭弹窗
            viewModel.loadingChange.dismissDialog.observe(this)
            {
                dismissLoading()
            }

        }

    }

    override fun showLoading(message: String) {
        // LoadingPopupHelper owns the popup, so dismissLoading reaches it through
        // LoadingPopupHelper.loadingPopup and not through a field here.
        LoadingPopupHelper.showForActivity(this, message)
    }

    override fun dismissLoading() {
        LoadingPopupHelper.loadingPopup?.let {
            // Any exception from dismiss is swallowed, so a dismiss signal never throws out of the
            // observer.
            try {
                it.dismiss()
            } catch (ex: Exception) {
            }
        }
    }



    open fun onBack() {
        // Setting fullscreen here makes the onStop that follows finish() skip detaching the water
        // view, and that branch then resets the flag to false.
        AppConstants.fullscreen= true
        // When relaunchOnBack is set, a new instance of the top activity's class starts before
        // this one finishes, and the flag is cleared so this happens only once. topActivity is
        // dereferenced with !!, so it must be set whenever relaunchOnBack is true.
        if (CommonApp.relaunchOnBack) {
            CommonApp.topActivity!!.get()?.let {
                val intent = Intent(it, it.javaClass)
                startActivity(intent)
            }
            CommonApp.relaunchOnBack = false
        }
        this.finish()

    }

    override fun onBackPressed() {
        onBack()
    }

    override fun getResources(): Resources {
        //在主线程按设计宽度适配屏幕密度
        this.runOnUiThread {
            try {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
                AutoSizeCompat.autoConvertDensity(super.getResources(), 380f, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.getResources()
    }

    /**
     *获取此Activity作用域下的ViewModel
     */
    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // BaseViewModel instances also observe this lifecycle and get only a weak reference to the
        // activity, so a ViewModel that outlives a configuration change does not keep the old
        // activity alive.
        val viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(t)
        if (viewModel is BaseViewModel) {
            lifecycle.addObserver(viewModel)
            viewModel.lifecycleOwner = WeakReference(this)
        }
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // The water view is re-attached on every resume, subject to the checks in addToWindow.
        addToWindow(true)

        com.live.fox.common.BaseActivity.networkDisconnectTip = getString(R.string.network_disconnect)
    }

    override fun onStop() {
        super.onStop()
        addToWindow(false)
    }

    open fun showToastTip(flag: Boolean, text: String?) {
        // The previous toast is cancelled before the empty check, so a call with empty text only
        // hides the current tip.
        mmToast?.cancel()
        if (StringUtils.isEmpty(text)) {
            return
        }
        val builder = CustomToast.ToastBuilder(this)
        builder.text = text
        builder.success = flag
        mmToast = builder.build(0)
        mmToast?.show()
    }

    /**
     * Same flow as the other overload, but the caller's duration is passed to build instead of 0.
     */
    open fun showToastTip(flag: Boolean, text: String?, duration: Int) {
        mmToast?.cancel()
        if (StringUtils.isEmpty(text)) {
            return
        }
        val builder = CustomToast.ToastBuilder(this)
        builder.text = text
        builder.success = flag
        mmToast = builder.build(duration)
        mmToast?.show()
    }

    open fun addToWindow(isAdd: Boolean) {
        // Attaching needs looping and a current anchor. Detaching needs looping with fullscreen
        // false; otherwise fullscreen is just reset. Example: after onBack sets fullscreen=true,
        // onStop keeps the view and clears the flag, and the next onStop detaches it.
        if (isAdd) {
            if(AppConstants.looping && AppConstants.currentAnchor != null) {
                CommonApp.instance?.let {
                    it.waterViewHelper().addToWindow(this,true)
                }
            }
        } else {
            if(AppConstants.looping && AppConstants.fullscreen == false) {
                CommonApp.instance?.let {
                    it.waterViewHelper().addToWindow(this,false)
                }
            }else {
                AppConstants.fullscreen= false
            }
        }
    }


}
