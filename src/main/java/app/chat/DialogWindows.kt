package app.chat

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.DrawableRes

/**
 * Lays the dialog's window along the bottom of the screen, full width and [height] pixels high,
 * drawn over [background].
 */
fun Dialog.setBackground(height: Int, @DrawableRes background: Int) {
    val window = window ?: return
    window.setBackgroundDrawableResource(background)
    window.setGravity(Gravity.BOTTOM)
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
}
