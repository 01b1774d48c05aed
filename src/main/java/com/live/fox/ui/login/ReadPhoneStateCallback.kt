/*
 * Ignores false; when true, requests READ_PHONE_STATE for the code login fragment and passes the
 * result to SwitchCallbackListener with 3.
 */
package com.live.fox.ui.login

import android.Manifest
import com.permissionx.guolindev.PermissionX
import com.live.fox.ui.dialog.SwitchCallbackListener

class ReadPhoneStateCallback(
    private val fragment: CodeLoginFragment
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (!granted) return
        PermissionX.init(fragment).permissions(Manifest.permission.READ_PHONE_STATE).request(SwitchCallbackListener(fragment, 3))
    }
}
