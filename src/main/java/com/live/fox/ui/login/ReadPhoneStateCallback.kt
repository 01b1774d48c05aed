package com.live.fox.ui.login

import android.Manifest
import com.live.fox.ui.dialog.SwitchCallbackListener

class ReadPhoneStateCallback(
    private val fragment: CodeLoginFragment
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        // Only a granted result goes on to request READ_PHONE_STATE. A denial does nothing.
        if (!granted) return
        ad.g_2.y0(fragment).e(Manifest.permission.READ_PHONE_STATE).e(SwitchCallbackListener(fragment, 3))
    }
}
