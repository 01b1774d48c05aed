package app.listeners2

import android.os.Handler
import android.os.Message

/**
 * The start-up's handler messages.
 * kind 0 (SplashConfigLoader.handler): message 1 = configuration and tabs are ready, go on from
 * the splash screen.
 */
class ConfigMessageCallback(val loader: SplashConfigLoader, val kind: Int) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            0 -> {
                if (msg.what == 1 && !loader.activity.isFinishing) {
                    loader.activity.navigateNext()
                    return true
                }
            }
        }
        return false
    }
}
