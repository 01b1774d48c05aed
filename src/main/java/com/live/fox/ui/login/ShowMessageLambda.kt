/*
 * Shows each message it receives as a toast through ToastUtils, unchanged.
 */
package com.live.fox.ui.login

import com.live.fox.utils.ToastUtils

class ShowMessageLambda(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(message: String) = ToastUtils.show(message)
}
