/*
 * Routes the Android dialog's dismiss event into BaseDialog.dismiss, which then notifies its own
 * listeners.
 */
package live.kotlin.code.dialog

import android.content.DialogInterface

class DialogDismissListener(private val dialog: BaseDialog<*>) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        dialog.dismiss()
    }
}
