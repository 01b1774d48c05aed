/*
 * Shows each error message it receives as a toast through ToastUtils.
 */
package com.live.fox.ui.login

import com.live.fox.utils.ToastUtils

class ShowErrorLambda(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(message: String) = ToastUtils.show(message)
}
