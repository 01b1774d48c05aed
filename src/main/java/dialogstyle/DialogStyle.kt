package dialogstyle

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

/**
 * How a bottom dialog sizes its window. Width or height 0 means full width and as tall as the
 * content.
 */
interface DialogStyle {

    fun applyStyle(dialog: Dialog, width: Int, height: Int)

    object Defaults : DialogStyle {
        override fun applyStyle(dialog: Dialog, width: Int, height: Int) {
            val window = dialog.window ?: return
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
                if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
