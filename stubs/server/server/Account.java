/*
 * Stand-in for the app's backend: one user account kept in memory, and its user-info JSON with the
 * field names the app's callers read from its User entity.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Account {
    public final long uid;
    /** Phone number or e-mail address; one of them is set at registration. */
    public String phone = "";
    public String email = "";
    /** Plain text; "" means no password set (determine/pwd answers "succ"). */
    public String password = "";
    public String nickname = "";
    public String avatar = "";
    /** 0 unset, 1 male, 2 female (UserInfoEditActivity). */
    public int sex;
    public String signature = "";
    public String city = "";
    public double goldCoin;
    public double anchorCoin;
    public int userLevel = 1;
    public long userExp;
    public int auth;
    public int proxyStatus;
    public boolean superManager;
    /** Heads a family: the profile's "anchorManage" opens the family's anchors (AncListActivity). */
    public boolean familyManager;
    public int roomHide;
    public int chatHide;
    public final List<Integer> badgeList = new ArrayList<>();
    /** Set by a test: login answers code 993. */
    public boolean disabled;
    /** Devices (udid) this account has logged in from; a login from another one answers 1040. */
    public final Set<String> devices = new LinkedHashSet<>();
    /** uids this account follows. */
    public final Set<Long> following = new LinkedHashSet<>();
    /** uids this account has blocked (blacklist). */
    public final Set<Long> rejected = new LinkedHashSet<>();
    /** The session's randomKey / randomVector (UserToken), new with each token. */
    public String randomKey = "";
    public String randomVector = "";
    /** The inviter's uid from "puid" at registration, or 0. */
    public long inviterUid;
    public int deposits;
    /** When the account was made and last logged in (ms). */
    public long createTime = System.currentTimeMillis();
    public long lastLoginTime;

    Account(long uid) {
        this.uid = uid;
    }

    /** The login name: the phone, else the e-mail. */
    public String account() {
        return phone.isEmpty() ? email : phone;
    }

    /** The User JSON of get/info, computed from this account and the others (fans). */
    public Map<String, Object> toJson(State state) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("nickname", nickname);
        user.put("avatar", avatar);
        user.put("sex", sex);
        user.put("signature", signature);
        user.put("phone", phone);
        user.put("email", email);
        user.put("city", city);
        user.put("goldCoin", goldCoin);
        user.put("anchorCoin", anchorCoin);
        user.put("userLevel", userLevel);
        user.put("userExp", userExp);
        user.put("follows", following.size());
        user.put("fans", state.fansOf(uid));
        user.put("auth", auth);
        user.put("proxyStatus", proxyStatus);
        user.put("superManager", superManager);
        user.put("isFamilyManager", familyManager);
        user.put("roomHide", roomHide);
        user.put("chatHide", chatHide);
        user.put("badgeList", new ArrayList<>(badgeList));
        return user;
    }
}
