/*
 * On true, asks ActivityUtils to finish LoginActivity, sets the shared fullscreen flag, opens
 * BindCardActivity with new_user set to true and finishes the held activity; on false it does
 * nothing.
 */
package com.live.fox.ui.login

import android.content.Intent
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.utils.ActivityUtils
import app.config.AppConstants

class NewUserBindLambda(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(shouldBindCard: Boolean) {
        if (shouldBindCard) {
            ActivityUtils.finishActivity(LoginActivity::class.java)
            AppConstants.fullscreen = true
            val intent = Intent(activity, BindCardActivity::class.java)
            intent.putExtra("new_user", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
