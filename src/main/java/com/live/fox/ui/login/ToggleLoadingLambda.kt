/*
 * On true shows the activity's loading indicator with the baseLoading text; on false hides it.
 */
package com.live.fox.ui.login

import com.live.fox.R

class ToggleLoadingLambda(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            activity.showLoading(activity.getString(R.string.baseLoading), true, true)
        } else {
            activity.hideLoading()
        }
    }
}
