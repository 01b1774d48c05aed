package live.kotlin.code.dialog

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lbz.mmzb.R

/**
 * The message pages' delete confirmation (MessageDetailActivity): the confirm-delete layout that
 * BaseDialog inflates, shown over the activity that made it. Cancel closes it; confirm runs the
 * listener, then closes it.
 */
class ConfirmDialog(private val activity: FragmentActivity) : BaseBindingDialog<ViewDataBinding>() {

    fun setOnConfirmListener(listener: ViewClickListener): ConfirmDialog {
        clickListeners.put(R.id.tvConfirm, ViewClickListener { dialog, view ->
            listener.onViewClick(dialog, view)
            dialog.dismiss()
        })
        return this
    }

    fun show() {
        show(activity.supportFragmentManager, "ConfirmDialog")
    }

    override fun prepareData() {
        clickListeners.put(R.id.tvCancel, ViewClickListener { dialog, _ -> dialog.dismiss() })
    }

    override fun bindData(binding: ViewDataBinding) {
    }
}
