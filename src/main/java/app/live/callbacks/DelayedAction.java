package app.live.callbacks;

import com.live.fox.manager.UserManager;

/**
 * Passes the stored user info string to UserManager: as a login's user data (mode 0) or as the
 * login confirmed on a new device (other modes).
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
				// The user info of a login confirmed on a new device (AccountSecurityViewModel).
				UserManager.getInstance().saveLogin(value);
			}
		}
	}
}
