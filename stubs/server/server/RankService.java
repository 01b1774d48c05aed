/*
 * Stand-in for the app's backend: the leaderboards (fuse-client rank), the rank screen's
 * configuration and the customer-service list (config-client), written from their callers in this
 * app (app/http/RankRequest.java, app/rank/RankListCallback.java, com/live/fox/ui/rank/RankActivity.java,
 * RankDetaiActivity.java, AnchorRankActivity.java, rank2/Rank2Activity.java,
 * com/live/fox/ui/mine/activity/kefu/ServicesActivity.java). Every list is computed from the gifts
 * the state records and the lottery bets placed on this server.
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RankService {
    /** Page types as RankDetaiActivity labels them: charm, contribution, PK points, turnover. */
    static final int CHARM = 1, CONTRIBUTION = 2, PK = 3, TURNOVER = 4;
    /** Periods (rankType): today, this week, this month (all time on the contribution page), yesterday. */
    static final int TODAY = 1, WEEK = 2, MONTH = 3, YESTERDAY = 4;
    /** The longest list a leaderboard returns. */
    static final int LIMIT = 50;

    private final State state;

    RankService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/fuse-client/rank/list", this::summary);
        server.post("/fuse-client/rank/rank/detail", this::detail);
        server.post("/fuse-client/rank/anchor/list", this::anchorList);
        server.get("/config-client/config/rank", r -> ConfigService.copy(state.ranks.config));
        server.get("/config-client/config/kefu", r -> ConfigService.copy(state.kefus));
    }

    /** RankActivity's group "type": its today, week and month lists as rankList1..3. */
    private Object summary(Request r) {
        int type = pageType(r);
        Account me = state.accountOf(r.token());
        return State.map(
                "rankList1", ranking(type, TODAY, r.time, me),
                "rankList2", ranking(type, WEEK, r.time, me),
                "rankList3", ranking(type, MONTH, r.time, me));
    }

    /** One page type and period, as RankDetaiActivity shows it. */
    private Object detail(Request r) {
        int type = pageType(r);
        int period = (int) r.longParam("rankType", TODAY);
        if (period < TODAY || period > YESTERDAY) throw ApiException.failed("unknown rankType");
        return ranking(type, period, r.time, state.accountOf(r.token()));
    }

    /** The users who sent anchorId gifts, most given first (all time). */
    private Object anchorList(Request r) {
        long anchorId = r.longParam("anchorId", 0);
        if (!state.accounts.containsKey(anchorId)) throw ApiException.failed("anchor not found");
        Map<Long, Long> totals = new HashMap<>();
        synchronized (state.ranks) {
            for (RankState.Gift g : state.ranks.gifts) {
                if (g.anchorId == anchorId) totals.merge(g.fromUid, g.value, Long::sum);
            }
        }
        return rows(totals, CONTRIBUTION, state.accountOf(r.token()));
    }

    private static int pageType(Request r) {
        int type = (int) r.longParam("type", 0);
        if (type < CHARM || type > TURNOVER) throw ApiException.failed("unknown rank type");
        return type;
    }

    /** The ranked rows of one page type over one period ending at now. */
    private List<Map<String, Object>> ranking(int type, int period, long now, Account me) {
        long[] span = span(type, period, now);
        Map<Long, Long> totals = new HashMap<>();
        if (type == TURNOVER) {
            synchronized (state.thai) {
                for (ThaiLotteryState.Bet b : state.thai.bets) {
                    if (b.createTime >= span[0] && b.createTime < span[1]) {
                        totals.merge(b.uid, Math.round(b.betAmount), Long::sum);
                    }
                }
            }
        } else {
            synchronized (state.ranks) {
                for (RankState.Gift g : state.ranks.gifts) {
                    if (g.time < span[0] || g.time >= span[1] || (type == PK && !g.pk)) continue;
                    totals.merge(type == CONTRIBUTION ? g.fromUid : g.anchorId, g.value, Long::sum);
                }
            }
        }
        return rows(totals, type, me);
    }

    /** [start, end) in milliseconds of the period; the contribution page's third period is all time. */
    private static long[] span(int type, int period, long now) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        LocalDate start;
        LocalDate end = today.plusDays(1);
        switch (period) {
            case WEEK:
                start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                break;
            case MONTH:
                if (type == CONTRIBUTION) return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
                start = today.withDayOfMonth(1);
                break;
            case YESTERDAY:
                start = today.minusDays(1);
                end = today;
                break;
            default:
                start = today;
        }
        return new long[]{start.atStartOfDay(zone).toInstant().toEpochMilli(),
                end.atStartOfDay(zone).toInstant().toEpochMilli()};
    }

    /** Rank rows, highest value first (ties by uid), for the accounts that still exist. */
    private List<Map<String, Object>> rows(Map<Long, Long> totals, int type, Account me) {
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(totals.entrySet());
        entries.sort((a, b) -> a.getValue().equals(b.getValue())
                ? Long.compare(a.getKey(), b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : entries) {
            Account a = state.accounts.get(e.getKey());
            if (a == null || e.getValue() <= 0) continue;
            boolean anchor = type == CHARM || type == PK;
            out.add(State.map(
                    "uid", a.uid,
                    "anchorId", anchor ? a.uid : 0,
                    "liveId", anchor ? liveIdOf(a.uid) : 0,
                    "nickname", a.nickname,
                    "avatar", a.avatar,
                    "signature", a.signature,
                    "sex", a.sex,
                    "userLevel", a.userLevel,
                    "anchorLevel", a.userLevel,
                    "rankObjectLevel", a.userLevel,
                    "rankHidden", rankHidden(a.uid),
                    "rankValue", e.getValue(),
                    "type", type,
                    "follow", me != null && me.following.contains(a.uid)));
            if (out.size() == LIMIT) break;
        }
        return out;
    }

    /** 1 when the user's noble hides them from rank lists (the board shows a mystery guest). */
    private int rankHidden(long uid) {
        synchronized (state.nobles) {
            NobleState.Noble n = state.nobles.active(uid, System.currentTimeMillis());
            return n != null && n.rankHide == 1 ? 1 : 0;
        }
    }

    /** The room the anchor is on air in, 0 when none. */
    private long liveIdOf(long anchorId) {
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            for (Map<String, Object> room : rooms) {
                Object id = room.get("anchorId");
                if (id != null && String.valueOf(anchorId).equals(String.valueOf(id).replaceAll("\\.0$", ""))) {
                    Object live = room.get("liveId");
                    return live instanceof Number ? ((Number) live).longValue() : 0;
                }
            }
        }
        return 0;
    }
}
