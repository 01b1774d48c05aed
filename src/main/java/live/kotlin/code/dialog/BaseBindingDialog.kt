/*
 * Adds window sizing, start-time hooks and id-keyed click wiring on top of BaseDialog for
 * data-binding dialogs. Listeners must be in clickListeners before onViewCreated runs, because
 * that is the only place they are attached: each id is looked up in viewCache and otherwise under
 * rootView, then the view gets its listener. Each onStart resizes the dialog's window, when it has
 * one, and then runs startActions in insertion order. releaseResources empties both registries, so
 * they must be filled again before the dialog is shown again.
 */
package live.kotlin.code.dialog

import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.util.keyIterator
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialog<T>() {

    /**           Alpha          **/

    protected val alpha : Float  = 1.0f

    /**           View Setup          **/

    protected val viewCache =  SparseArray<View>()
    protected val clickListeners = SparseArray<BaseBindingDialog.ViewClickListener>()

    /**           Actions          **/

    protected val startActions: MutableList<(DialogFragment) -> Unit> = ArrayList()

    /**           Overridden methods          **/

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
             val params = attributes.apply {
                height = requireActivity().run {
                    // The window height becomes the height of the activity's visible display
                    // frame, so areas outside that frame, such as system bars, are not counted.
                    val rect = Rect().apply { window.decorView.getWindowVisibleDisplayFrame(this) }
                    rect.height()
                }
                if (this@BaseBindingDialog.alpha != 0.0f) {
                    this.alpha = this@BaseBindingDialog.alpha
                }
            }
            attributes = params
        }
        // Actions run after the window attributes are applied, so they already see the final size
        // and alpha.
        startActions.forEach { it(this@BaseBindingDialog) }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListeners.keyIterator().forEach { id ->
            val listener = clickListeners.get(id)
            // Missing lookups are cached as well, including a null result
            val foundView = viewCache.get(id) ?: rootView?.findViewById<View>(id).also {
                viewCache.put(id, it)
            }
            clickListeners.put(id, listener)
            foundView?.setOnClickListener {
                listener.onViewClick(this@BaseBindingDialog, it)
            }
        }
    }

    final override fun releaseResources() {
        super.releaseResources()
        startActions.clear()
        clickListeners.clear()
    }

    final override fun initView() {

    }

    /**
     * The listener receives the dialog together with the clicked view, so one listener can serve
     * several ids.
     */
    fun interface ViewClickListener {
        fun onViewClick(dialog: BaseBindingDialog<*>, view: View)
    }

    companion object {

        const val NONE = 0
    }
}
