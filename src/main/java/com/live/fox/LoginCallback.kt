/*
 * Handles the reply to the password-login request sent from LoginModeSelActivity, and branches on
 * the result code. Code 0 with a non-empty token stores the random key and vector in UserManager
 * and saves the typed account under "user_account". It then records a login event and passes the
 * token to loginWithToken, which fetches the user info. Code 1040 opens AccountSecurityActivity
 * instead. Any other code shows the server message as a toast.
 */
package com.live.fox

import android.content.Context
import android.content.Intent
import android.util.Patterns

import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.utils.CacheStore
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils

import live.kotlin.code.entity.UserToken
import live.kotlin.code.ui.main.AccountSecurityActivity

import app.install.tracking.AdjustTracker

class LoginCallback(
    private val mActivity: LoginModeSelActivity,
    private val account: String
) : JsonCallback<UserToken>() {
    override fun onSuccess(code: Int, msg: String?, data: UserToken?) {
        val activity = mActivity
        val response = data
        // The loading dialog opened before the request is closed first, so it goes away on every
        // branch, including the exception path.
        activity.dismissLoading()
        try {
            if (code == 0) {
                // If data is null while code is 0, the `!!` throws, and the catch below shows that
                // exception's message as a toast.
                val token = response!!.token
                if (StringUtils.isEmpty(token)) {
                    ToastUtils.show(activity.getString(R.string.tokenFail))
                    return
                }
                UserManager.instance().randomKey = response.randomKey
                UserManager.instance().randomVector = response.randomVector
                val spUtils = CacheStore.open("user_account")
                // Saving the account here happens only after a token was received, so a failed
                // login leaves the previous saved value untouched.
                spUtils.putString("account_info", account)
                AdjustTracker.trackLogin()
                mActivity.loginWithToken(token)
            } else if (code == 1040) {
                // Open the account security page; type 2 for e-mail accounts, 1 otherwise
                val hint = if (account.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                    2
                } else {
                    1
                }
                val context: Context = activity
                val intent = Intent(context, AccountSecurityActivity::class.java)
                intent.putExtra("type", hint)
                intent.putExtra("account", account)
                context.startActivity(intent)
            } else {
                var tip = msg
                // The trimmed server text is compared with the local noSetPassword string, and on
                // a match it is replaced with the noSetPasswordFind hint; a null or empty msg is
                // toasted as it is.
                if (!StringUtils.isEmpty(msg) &&
                    msg!!.trim { it <= ' ' } == activity.getString(R.string.noSetPassword)
                ) {
                    tip = activity.getString(R.string.noSetPasswordFind)
                }
                activity.dismissLoading()
                ToastUtils.show(tip)
            }
        } catch (e: Exception) {
            ToastUtils.show(e.message)
        }
    }
}
