/*
 * Stand-in for the app's backend: center-client accounts (register, login, tokens, user info),
 * written from its callers in this app (com/live/fox/LoginModeSelActivity.kt, LoginCallback.kt,
 * com/live/fox/ui/login/LoginViewModel.kt, live/kotlin/code/viewmodel/AccountSecurityViewModel.kt,
 * app/http/UserInfoRequest.java, EditUserInfoActivity.java, app/config/AppConstants.java), and the
 * follow, fans and block lists (FollowFansViewModel, MyFollowActivity, MyFansActivity,
 * BlackLIstActivity, UserDetailActivity).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CenterService {
    static final String AUTH = "/center-client/mm/sys/auth/app/2026";
    static final String USER = "/center-client/sys/user";
    /** Rows per page of the follow, fans and block lists. */
    static final int PAGE_SIZE = 20;

    private final State state;

    CenterService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post(AUTH + "/new/phone/login", r -> login(r, "mobile"));
        server.post(AUTH + "/new/email/login", r -> login(r, "email"));
        server.post(AUTH + "/login/check", r -> loginCheck(r, "mobile"));
        server.post(AUTH + "/email/login/check", r -> loginCheck(r, "email"));
        server.post(AUTH + "/phone/reg/codeValidate", r -> codeValidate(r, "mobile"));
        server.post(AUTH + "/email/reg/codeValidate", r -> codeValidate(r, "email"));
        server.post(AUTH + "/phone/reg/info", r -> registerAccount(r, "mobile"));
        server.post(AUTH + "/email/reg/info", r -> registerAccount(r, "email"));
        server.post(AUTH + "/reset/pwd", r -> resetPassword(r, "mobile"));
        server.post(AUTH + "/reset/email/pwd", r -> resetPassword(r, "email"));
        server.post(AUTH + "/update/pwd", this::updatePassword);
        server.post(AUTH + "/check/token", this::checkSession);
        server.post(AUTH + "/check/udid", this::checkSession);
        server.post(USER + "/ml/app/2026/get/info", this::userInfo);
        server.post(USER + "/ml/app/2026/assets", r -> State.map("goldCoin", state.loggedIn(r).goldCoin));
        server.post(USER + "/phone/isRegiste", r -> state.find(r.text("mobile")) != null ? "1" : "0");
        server.post(USER + "/email/isRegiste", r -> state.find(r.text("email")) != null ? "1" : "0");
        server.post(USER + "/modify/user/info", this::modifyUserInfo);
        server.post(USER + "/determine/pwd", r -> state.loggedIn(r).password.isEmpty() ? "succ" : "err");
        server.get("/center-client/center/game/gameConfig", r -> new LinkedHashMap<>(state.gameConfig));
        server.post("/center-client/live/follow", this::follow);
        server.post(USER + "/search", this::search);
        server.post("/center-client/live/is/auth", r -> State.map("auth", state.loggedIn(r).auth));
        server.post(USER + "/level/info", this::levelInfo);
        server.post(USER + "/follow/list", r -> userPage(r, following(state.loggedIn(r)), state.loggedIn(r)));
        server.post(USER + "/fans/list", r -> userPage(r, fans(state.loggedIn(r)), state.loggedIn(r)));
        server.post(USER + "/reject/list", r -> rejectPage(r, state.loggedIn(r)));
        server.post(USER + "/reject", this::reject);
        server.post(USER + "/bankList/Info", r -> state.pay.cards.getOrDefault(state.loggedIn(r).uid, List.of()));
        server.post(USER + "/bank/support/list", r -> {
            state.loggedIn(r);
            return state.pay.supportBanks;
        });
        server.post(USER + "/user/bank/bind", this::bindCard);
    }

    /**
     * The logged-in user's info; with "uid" (another user, UserDetailActivity) that user's info and
     * whether the asker follows them (a guest may ask too).
     */
    private Object userInfo(Request r) {
        long uid = r.longParam("uid", -1);
        if (uid < 0) {
            return state.loggedIn(r).toJson(state);
        }
        Account other = state.accounts.get(uid);
        if (other == null) {
            throw ApiException.failed("user does not exist");
        }
        Map<String, Object> json = other.toJson(state);
        Account me = state.accountOf(r.token());
        json.put("isFollow", me != null && me.following.contains(uid));
        return json;
    }

    /**
     * Users whose nickname contains "keyword" or whose uid is it (SearchActivity), with their fans
     * and whether the asker follows them; a guest may search too.
     */
    private Object search(Request r) {
        String keyword = r.text("keyword").trim();
        Account me = state.accountOf(r.token());
        List<Map<String, Object>> rows = new ArrayList<>();
        if (keyword.isEmpty()) {
            return rows;
        }
        for (Account a : state.accounts.values()) {
            if (a.nickname.contains(keyword) || String.valueOf(a.uid).equals(keyword)) {
                rows.add(State.map("uid", a.uid, "nickname", a.nickname, "avatar", a.avatar,
                        "signature", a.signature, "fans", state.fansOf(a.uid),
                        "isFollow", me != null && me.following.contains(a.uid), "liveId", 0));
            }
        }
        return rows;
    }

    /** Follow (isFollow true) or unfollow targetId; answers whether the caller now follows them. */
    private Object follow(Request r) {
        Account me = state.loggedIn(r);
        long target = r.longParam("targetId", 0);
        if (!state.accounts.containsKey(target) || target == me.uid) {
            throw ApiException.failed("user does not exist");
        }
        if (Boolean.parseBoolean(r.text("isFollow"))) {
            me.following.add(target);
        } else {
            me.following.remove(target);
        }
        return me.following.contains(target);
    }

    private List<Account> following(Account me) {
        List<Account> list = new ArrayList<>();
        for (long uid : me.following) {
            Account a = state.accounts.get(uid);
            if (a != null) {
                list.add(a);
            }
        }
        return list;
    }

    private List<Account> fans(Account me) {
        List<Account> list = new ArrayList<>();
        for (Account a : state.accounts.values()) {
            if (a.following.contains(me.uid)) {
                list.add(a);
            }
        }
        return list;
    }

    /**
     * MyLevelInfoEntity of the signed-in user: the level table and the next level with the
     * experience it takes; at the top of the table the next level is the user's own.
     */
    private Object levelInfo(Request r) {
        Account me = state.loggedIn(r);
        List<Map<String, Object>> table = new ArrayList<>();
        for (int i = 0; i < state.levelExp.size(); i++) {
            table.add(State.map("level", i + 1, "exp", state.levelExp.get(i)));
        }
        int next = Math.max(me.userLevel, Math.min(me.userLevel + 1, state.levelExp.size()));
        double nextExp = next >= 1 && next <= state.levelExp.size() ? state.levelExp.get(next - 1) : me.userExp;
        double percent = nextExp > 0 ? Math.min(100.0, me.userExp * 100.0 / nextExp) : 100.0;
        return State.map("avatar", me.avatar, "configUserLevelList", table, "nextLevel", next,
                "nextLevelExp", nextExp, "nickname", me.nickname, "percent", percent, "uid", me.uid,
                "userExp", me.userExp, "userLevel", me.userLevel);
    }

    /** One page (0-based "page", PAGE_SIZE rows) of Follow rows whose nickname holds "content". */
    private Object userPage(Request r, List<Account> users, Account me) {
        String content = r.text("content");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : users) {
            if (content.isEmpty() || a.nickname.contains(content) || String.valueOf(a.uid).equals(content)) {
                rows.add(State.map("uid", a.uid, "nickname", a.nickname, "avatar", a.avatar,
                        "signature", a.signature, "userLevel", a.userLevel,
                        "follow", me.following.contains(a.uid), "liveId", 0));
            }
        }
        return page(rows, (int) r.longParam("page", 0));
    }

    private Object rejectPage(Request r, Account me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long uid : me.rejected) {
            Account a = state.accounts.get(uid);
            if (a != null) {
                rows.add(State.map("uid", a.uid, "avatar", a.avatar, "nickname", a.nickname));
            }
        }
        return page(rows, (int) r.longParam("page", 0));
    }

    /** Block (isReject true) or unblock uid. */
    private Object reject(Request r) {
        Account me = state.loggedIn(r);
        long uid = r.longParam("uid", 0);
        if (Boolean.parseBoolean(r.text("isReject"))) {
            if (!state.accounts.containsKey(uid)) {
                throw ApiException.failed("user does not exist");
            }
            me.rejected.add(uid);
        } else {
            me.rejected.remove(uid);
        }
        return null;
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, page) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private Object login(Request r, String key) {
        Account a = state.find(r.text(key));
        if (a == null) {
            throw ApiException.failed("account does not exist");
        }
        if (a.password.isEmpty() || !a.password.equals(r.text("password"))) {
            throw ApiException.failed("wrong account or password");
        }
        if (a.disabled) {
            throw new ApiException(ApiException.ACCOUNT_DISABLED, "account disabled");
        }
        String udid = r.udid();
        if (!udid.isEmpty() && !a.devices.isEmpty() && !a.devices.contains(udid)) {
            throw new ApiException(ApiException.NEW_DEVICE, "new device: verify by code");
        }
        return session(a, udid);
    }

    /** New-device check after 1040: the code sent to the account admits the device. */
    private Object loginCheck(Request r, String key) {
        String account = r.text(key);
        Account a = state.find(account);
        if (a == null) {
            throw ApiException.failed("account does not exist");
        }
        if (!state.codeMatches(account, r.text("vcode"))) {
            throw ApiException.failed("wrong verification code");
        }
        if (a.disabled) {
            throw new ApiException(ApiException.ACCOUNT_DISABLED, "account disabled");
        }
        state.smsCodes.remove(account);
        return session(a, r.udid());
    }

    /** "1" when the code is the one sent; the account may then register. */
    private Object codeValidate(Request r, String key) {
        String account = r.text(key);
        if (!state.codeMatches(account, r.text("vcode"))) {
            return "0";
        }
        state.smsCodes.remove(account);
        state.verified.add(account);
        return "1";
    }

    private Object registerAccount(Request r, String key) {
        String account = r.text(key);
        if (account.isEmpty()) {
            throw ApiException.failed("account required");
        }
        if (state.find(account) != null) {
            throw ApiException.failed("account already registered");
        }
        if (!state.verified.contains(account)) {
            throw ApiException.failed("verification code not checked");
        }
        String password = r.text("password");
        if (password.isEmpty()) {
            throw ApiException.failed("password required");
        }
        state.verified.remove(account);
        Account a = state.addAccount(account, password);
        if (!r.text("nickname").isEmpty()) {
            a.nickname = r.text("nickname");
        }
        a.avatar = r.text("avatar");
        a.sex = (int) r.longParam("sex", 0);
        Account inviter = state.accounts.get(r.longParam("puid", 0));
        if (inviter != null) {
            a.inviterUid = inviter.uid;
        }
        return session(a, r.udid());
    }

    private Object resetPassword(Request r, String key) {
        String account = r.text(key);
        Account a = state.find(account);
        if (a == null) {
            throw ApiException.failed("account does not exist");
        }
        if (!state.codeMatches(account, r.text("vcode"))) {
            throw ApiException.failed("wrong verification code");
        }
        if (r.text("password").isEmpty()) {
            throw ApiException.failed("password required");
        }
        state.smsCodes.remove(account);
        a.password = r.text("password");
        return null;
    }

    /** Change (or first set) the password of the logged-in account. */
    private Object updatePassword(Request r) {
        Account a = state.loggedIn(r);
        String next = r.text("newPassword");
        if (next.isEmpty() || !next.equals(r.text("newConfirmPassword"))) {
            throw ApiException.failed("the new passwords differ");
        }
        if (!a.password.isEmpty() && !a.password.equals(r.text("oldPassword"))) {
            throw ApiException.failed("wrong old password");
        }
        a.password = next;
        return null;
    }

    /** Start-up re-check of a saved session (CheckUuidCallback): the same token while it is valid. */
    private Object checkSession(Request r) {
        Account a = state.loggedIn(r);
        if (a.disabled) {
            throw new ApiException(ApiException.ACCOUNT_DISABLED, "account disabled");
        }
        if (!r.udid().isEmpty()) {
            a.devices.add(r.udid());
        }
        return userToken(a, r.token());
    }

    /** One of avatar | nickname | sex | signature; a new nickname costs updateNikeNameMoney. */
    private Object modifyUserInfo(Request r) {
        Account a = state.loggedIn(r);
        if (r.has("avatar")) {
            a.avatar = r.text("avatar");
        }
        if (r.has("nickname")) {
            String nickname = r.text("nickname");
            if (nickname.isEmpty()) {
                throw ApiException.failed("nickname required");
            }
            Object price = state.baseConfig.get("updateNikeNameMoney");
            double cost = price instanceof Number ? ((Number) price).doubleValue() : 0;
            if (!nickname.equals(a.nickname) && cost > 0) {
                if (a.goldCoin < cost) {
                    throw ApiException.failed("insufficient balance");
                }
                state.changeGold(a, State.ASSET_PURCHASE, -cost);
            }
            a.nickname = nickname;
        }
        if (r.has("sex")) {
            a.sex = (int) r.longParam("sex", a.sex);
        }
        if (r.has("signature")) {
            a.signature = r.text("signature");
        }
        return null;
    }

    private Map<String, Object> session(Account a, String udid) {
        if (!udid.isEmpty()) {
            a.devices.add(udid);
        }
        return userToken(a, state.issueToken(a));
    }

    /** UserToken {token, randomKey, randomVector}. */
    private static Map<String, Object> userToken(Account a, String token) {
        return State.map("token", token, "randomKey", a.randomKey, "randomVector", a.randomVector);
    }

    /**
     * Binds a card (BindCardActivity): a supported bank, the card number, the holder's name and the
     * phone the code from /order/sms/config/send/vcode went to; the phone becomes the account's. At
     * most PayState.MAX_CARDS cards.
     */
    private Object bindCard(Request r) {
        Account a = state.loggedIn(r);
        String bankCode = r.text("bankCode");
        boolean supported = state.pay.supportBanks.stream().anyMatch(b -> bankCode.equals(b.get("bankCode")));
        if (!supported) {
            throw ApiException.failed("bank not supported");
        }
        String cardNo = r.text("cardNo");
        if (!cardNo.matches("[0-9]{6,30}") || r.text("trueName").isEmpty()) {
            throw ApiException.failed("invalid card");
        }
        String mobile = r.text("mobile");
        if (!state.codeMatches(mobile, r.text("vcode"))) {
            throw ApiException.failed("wrong verification code");
        }
        if (state.pay.cards.getOrDefault(a.uid, List.of()).size() >= PayState.MAX_CARDS) {
            throw ApiException.failed("bank card limit reached");
        }
        state.pay.addCard(a.uid, r.text("bankName"), cardNo, r.text("trueName"), mobile);
        a.phone = mobile;
        return null;
    }
}
