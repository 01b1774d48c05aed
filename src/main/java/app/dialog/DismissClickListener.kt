/*
 * Click listener that dismisses its ConfirmDialog; type 0 and every other type take the same
 * dismiss path.
 */
package app.dialog

import android.view.View
import com.live.fox.ui.dialog.ConfirmDialog

class DismissClickListener(val dialog: ConfirmDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
