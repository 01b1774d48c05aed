// Stand-in for drake Engine's EngineToolbarActivity (not served on Maven Central): an
// EngineActivity with the layout_engine_toolbar bar above its content, written from its callers in
// this app.
package com.drake.engine.base

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.drake.engine.databinding.LayoutEngineToolbarBinding

/** The bar shows the activity title, a back button ([onBack]) and an optional right action. */
abstract class EngineToolbarActivity<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0) :
    EngineActivity<B>(contentLayoutId) {

    private var toolbarBinding: LayoutEngineToolbarBinding? = null

    override fun setContentView(view: View) {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val toolbar = LayoutEngineToolbarBinding.inflate(layoutInflater, root, true)
        toolbar.actionLeft.setOnClickListener { onBack(it) }
        toolbar.actionTitle.text = title
        toolbarBinding = toolbar
        root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        super.setContentView(root)
    }

    /** The bar itself, for callers that hide it or restyle it. */
    fun getActionbar(): ConstraintLayout = toolbarBinding!!.actionbar

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        toolbarBinding?.actionTitle?.text = title
    }

    /** Shows [title] as the right action; [onClick], when given, handles taps on it. */
    fun setRightTitle(title: CharSequence?, onClick: View.OnClickListener? = null) {
        val right = toolbarBinding!!.actionRight
        right.text = title
        right.visibility = View.VISIBLE
        if (onClick != null) right.setOnClickListener(onClick)
    }

    fun setRightTitle(@StringRes title: Int, onClick: View.OnClickListener? = null) {
        setRightTitle(getString(title), onClick)
    }

    /** The back button's click: goes back as the system back key does. */
    open fun onBack(v: View) {
        onBackPressed()
    }
}
