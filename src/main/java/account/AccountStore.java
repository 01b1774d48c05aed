package account;

import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;

/** The signed-in account. */
public final class AccountStore {
    private AccountStore() {
    }

    /** The signed-in user, or null for a guest. */
    public static User getLoggedInUser() {
        return UserManager.isLoggedIn() ? UserManager.getUser() : null;
    }
}
