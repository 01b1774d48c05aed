package app.listeners2

import android.content.DialogInterface

/**
 * Closing buttons of the start-up's dialogs.
 * kind 1: the system is in maintenance: the app stops.
 * kind 2: "cancel" after no config domain answered: the app stops.
 */
class DialogActionListener(val loader: SplashConfigLoader, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        when (kind) {
            1, 2 -> loader.activity.finish()
        }
    }
}
