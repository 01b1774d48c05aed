package dialogbase

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the small layout-backed dialogs (ConfirmDialogFragment, InputEditDialogFragment,
 * LiveGameCenterDialog): the fragment inflates layoutId as its content, and the dialog closes on a
 * touch outside it when cancelOnTouchOutside is set.
 */
open class BaseDialogFragment(
    @LayoutRes layoutId: Int,
    private val cancelOnTouchOutside: Boolean
) : DialogFragment(layoutId) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return dialog
    }
}
