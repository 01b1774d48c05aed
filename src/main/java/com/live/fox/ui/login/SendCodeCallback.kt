/*
 * Reacts to a send-code reply by clearing loading. On a non-zero code it cancels the shared timer,
 * runs its onFinish and publishes the server message as an error. On code 0 it starts the
 * countdown.
 */
package com.live.fox.ui.login

import com.live.fox.common.JsonCallback

class SendCodeCallback(private val viewModel: LoginViewModel) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String, data: Any?) {
        val tagResult = data as String?
        viewModel.loadingLiveData.value = false
        val sendCodeTimer = viewModel.sendCodeTimer
        if (code != 0) {
            sendCodeTimer.cancel()
            sendCodeTimer.onFinish()
            viewModel.errorMessage.value = msg
        } else {
            sendCodeTimer.start()
        }
    }
}
