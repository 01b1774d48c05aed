/*
 * Stand-in for the app's backend: the VIP levels (config-client) and buying a noble with the
 * balance (center-client noble), written from their callers in this app
 * (com/live/fox/common/NoblePresenter.java, app/dialog/NobleListCallback.java,
 * com/live/fox/ui/mine/activity/noble/MyNobleActivity.java, MyNoble2Activity.java).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NobleService {
    static final String NOBLE = "/center-client/noble";

    private final State state;

    NobleService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.get("/config-client/config/vip", r -> vipList());
        server.post(NOBLE + "/info", this::info);
        server.post(NOBLE + "/renew", this::renew);
        server.post(NOBLE + "/upgrade", this::upgrade);
        server.post(NOBLE + "/update", this::update);
    }

    /** VipInfo list, level 1 first. */
    private Object vipList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (NobleState.Level l : state.nobles.levels) {
            out.add(State.map("level", l.level, "name", l.name, "price", l.price, "pkAddition", l.pkAddition));
        }
        return out;
    }

    /** The caller's Noble (status 0 while it lasts, 1 once expired: MyNoble2Activity), null when never bought. */
    private Object info(Request r) {
        Account me = state.loggedIn(r);
        synchronized (state.nobles) {
            NobleState.Noble n = state.nobles.nobles.get(me.uid);
            return n == null ? null : json(me.uid, n, r.time);
        }
    }

    /** Another period of the level the caller holds (or held), paid from the balance. */
    private Object renew(Request r) {
        Account me = state.loggedIn(r);
        NobleState.Level level = level(r);
        synchronized (state.nobles) {
            NobleState.Noble n = state.nobles.nobles.get(me.uid);
            if (n == null || n.levelId != level.level) throw ApiException.failed("You can only renew the level you hold");
            pay(me, level);
            n.endTime = Math.max(n.endTime, r.time) + state.nobles.periodMillis;
        }
        return "Renewed";
    }

    /** A higher level than the one the caller holds now, a full period from now, paid from the balance. */
    private Object upgrade(Request r) {
        Account me = state.loggedIn(r);
        NobleState.Level level = level(r);
        synchronized (state.nobles) {
            NobleState.Noble current = state.nobles.active(me.uid, r.time);
            if (current != null && current.levelId >= level.level) throw ApiException.failed("Choose a higher level");
            pay(me, level);
            NobleState.Noble n = state.nobles.nobles.computeIfAbsent(me.uid, k -> new NobleState.Noble());
            n.levelId = level.level;
            n.endTime = r.time + state.nobles.periodMillis;
            // The user's badges carry the noble level as badge 5 + level (6..10: MyNoble2Activity).
            me.badgeList.removeIf(b -> b >= 6 && b <= 10);
            me.badgeList.add(5 + level.level);
        }
        return "Upgraded";
    }

    /** The hide switches; room hiding from level 4, public-chat and rank hiding at level 5. */
    private Object update(Request r) {
        Account me = state.loggedIn(r);
        synchronized (state.nobles) {
            NobleState.Noble n = state.nobles.active(me.uid, r.time);
            if (n == null) throw ApiException.failed("Your noble has expired");
            int roomHide = (int) r.longParam("roomHide", n.roomHide);
            int chatHide = (int) r.longParam("chatHide", n.chatHide);
            int rankHide = (int) r.longParam("rankHide", n.rankHide);
            if ((roomHide != n.roomHide && n.levelId < 4)
                    || ((chatHide != n.chatHide || rankHide != n.rankHide) && n.levelId < 5)) {
                throw ApiException.failed("Your noble level does not allow this");
            }
            n.roomHide = roomHide;
            n.chatHide = chatHide;
            n.rankHide = rankHide;
        }
        return "Saved";
    }

    private NobleState.Level level(Request r) {
        NobleState.Level level = state.nobles.level((int) r.longParam("level", 0));
        if (level == null) throw ApiException.failed("Unknown noble level");
        return level;
    }

    private void pay(Account me, NobleState.Level level) {
        state.spendGold(me, State.ASSET_PURCHASE, level.price, "Insufficient balance");
    }

    static Map<String, Object> json(long uid, NobleState.Noble n, long now) {
        return State.map(
                "levelId", n.levelId,
                "vipUid", 0, // the stand-in hands out no pretty numbers
                "endTime", n.endTime,
                "status", n.endTime > now ? 0 : 1,
                "rankHide", n.rankHide,
                "chatHide", n.chatHide,
                "roomHide", n.roomHide,
                "type", 0);
    }
}
