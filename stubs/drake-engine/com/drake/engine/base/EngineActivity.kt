// Stand-in for drake Engine's EngineActivity (not served on Maven Central): an activity whose
// content is a data-binding layout, written from its callers in this app.
package com.drake.engine.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates [contentLayoutId] into [binding] (bound to this activity's lifecycle), then calls
 * [initView] and [initData]. With 0 no layout is set and [binding] stays unset.
 */
abstract class EngineActivity<B : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int = 0) :
    AppCompatActivity(), View.OnClickListener {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentLayoutId != 0) setContentView(contentLayoutId)
        initView()
        initData()
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /** Views that pass this activity as their click listener land here. */
    override fun onClick(v: View) {
    }

    /** Finishes, running the exit transition when the activity has one. */
    fun finishTransition() {
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Asked on every touch-down with the focused view: true hides the soft keyboard. By default a
     * touch outside a focused EditText does.
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v !is EditText) return false
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        return !(event.x > left && event.x < left + v.width && event.y > top && event.y < top + v.height)
    }

    /** Whether screen density is adapted for the whole app while this activity shows. */
    open fun autoConvertDensityOfGlobal(): Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focus = currentFocus
            if (focus != null && isShouldHideInput(focus, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
