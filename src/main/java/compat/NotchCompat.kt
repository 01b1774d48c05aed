package compat

import android.os.Build
import android.view.WindowManager

/** Lets a full-screen window draw into the display cut-out (notch) area. */
object NotchCompat {

    /** On Android 9 and later the window extends into the cut-out on the short edges. */
    @JvmStatic
    fun fitNotch(attrs: WindowManager.LayoutParams?) {
        if (attrs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
