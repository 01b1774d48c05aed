// Stand-in for drake Engine's EngineFullScreenToolbarActivity (not served on Maven Central): an
// EngineActivity drawn under a transparent status bar with the layout_engine_full_toolbar bar laid
// over its content, written from its callers in this app.
package com.drake.engine.base

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.drake.engine.databinding.LayoutEngineFullToolbarBinding

abstract class EngineFullScreenToolbarActivity<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0) :
    EngineActivity<B>(contentLayoutId) {

    private var toolbarBinding: LayoutEngineFullToolbarBinding? = null

    override fun setContentView(view: View) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val root = FrameLayout(this)
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val toolbar = LayoutEngineFullToolbarBinding.inflate(layoutInflater, root, true)
        toolbar.actionLeft.setOnClickListener { onBack(it) }
        toolbar.actionTitle.text = title
        toolbarBinding = toolbar
        super.setContentView(root)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        toolbarBinding?.actionTitle?.text = title
    }

    /** The back button's click: goes back as the system back key does. */
    open fun onBack(v: View) {
        onBackPressed()
    }
}
