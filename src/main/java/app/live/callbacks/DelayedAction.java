package app.live.callbacks;

import live.kotlin.code.viewmodel.AccountSecurityViewModel$onLoginSuccess$1;

import com.live.fox.manager.UserManager;

/**
 * Passes the stored string to UserManager (mode 0) or to the login-success handler (other modes).
 */
public final class DelayedAction implements Runnable {

	public final int mode;
	public final String value;

	public DelayedAction(String value, int mode) {
		this.mode = mode;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0 -> {
				// The getClass() result is discarded; the call only evaluates getInstance() and
				// throws NullPointerException if that returns null.
				UserManager.getInstance().getClass();
				UserManager.saveUserData(value);
			}
			default -> {
				AccountSecurityViewModel$onLoginSuccess$1.saveLoginData(value);
			}
		}
	}
}
