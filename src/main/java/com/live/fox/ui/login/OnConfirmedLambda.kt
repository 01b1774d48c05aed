/*
 * Runs the held activity's onBtnLogin only when invoked with true.
 */
package com.live.fox.ui.login

class OnConfirmedLambda(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.onBtnLogin()
        }
    }
}
