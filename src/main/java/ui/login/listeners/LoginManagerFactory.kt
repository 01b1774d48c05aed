/*
 * Each invocation returns LoginManager.getInstance(), so this object can be passed wherever a
 * function returning a LoginManager is expected.
 */
package ui.login.listeners

import com.facebook.login.LoginManager

object LoginManagerFactory : () -> LoginManager {
    override fun invoke(): LoginManager {
        return LoginManager.getInstance()
    }

}
