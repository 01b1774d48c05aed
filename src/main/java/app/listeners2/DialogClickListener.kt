package app.listeners2

import android.content.DialogInterface

/**
 * Buttons of the start-up's dialogs.
 * kind 0: the emulator notice: the app stops.
 * kind 1: the base config had no gateway: ask the same config domain again.
 * kind 2: no config domain answered: retry from the domain file.
 * kind 3: the system is in maintenance: the app stops.
 * kind 4: the tab list could not be loaded: ask for it again.
 */
class DialogClickListener(val loader: SplashConfigLoader, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        when (kind) {
            0, 3 -> loader.activity.finish()
            1 -> loader.requestBaseConfig()
            2 -> loader.loadDomainFile()
            4 -> loader.activity.loadTabInfo()
        }
    }
}
