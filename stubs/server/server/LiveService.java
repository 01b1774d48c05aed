/*
 * Stand-in for the app's backend: the live service (live-client), written from its callers in this
 * app: the lists (app/http/LiveRequest.java, app/home/HomeAggregateFragment.kt), the audience and
 * VIPs of a room (AudienceDialogFragment.java), paying to enter (PlayLiveActivity.java,
 * DeductPayCallback.kt), the user card's actions (UserCardDialog.java; the users one hid in a room
 * are asked for by the IM stand-in, stubs/tencent-imsdk, which drops their messages), ending a live
 * (AnchorLiveActivity, LiveRequest.stopLive), the room's chat, gifts and leaving it (DialogRegistry.java, PlayLiveActivity.java)
 * and the anchors' records (LiveRecordActivity.java,
 * app/record/RecordListFragment.java, RecordTotalFragment.java, ZblbActivity.java).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class LiveService {
    /** Where the rooms' streams are served (GET, liveId). */
    static final String STREAM_PATH = "/live-client/live/stream";

    private final State state;

    LiveService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/live-client/live/new/4231/1529/list", this::liveList);
        server.post("/live-client/live/rocketlist", r -> withStreams(ConfigService.copy(state.recommended)));
        server.get(STREAM_PATH, this::stream);
        server.post("/live-client/live/room/user/list", this::audience);
        server.post("/live-client/live/room/user/viplist", this::vips);
        server.post("/live-client/live/deduct", this::deduct);
        server.post("/live-client/live/start", this::start);
        server.post("/live-client/live/stop", this::stop);
        server.post("/live-client/obs/live/stop", this::stop);
        server.post("/live-client/live/room/manage/mute", r -> manage(r, state.room.muted));
        server.post("/live-client/live/room/manage/kick", this::kick);
        server.post("/live-client/live/room/manage/block", this::hide);
        server.get("/live-client/live/room/manage/block", this::hidden);
        server.post("/live-client/live/room/manage/badge", this::badge);
        server.post("/center-client/live/user/card", this::card);
        server.post("/live-client/live/room/chat", this::chat);
        server.post("/live-client/live/room/out", this::out);
        server.post("/live-client/live/room/gift/list", r -> ConfigService.copy(state.room.gifts));
        server.post("/live-client/live/room/gift/send", this::sendGift);
        server.post("/live-client/live/record/list", this::myRecord);
        server.post("/live-client/live/StartRecordList", this::anchors);
        server.post("/live-client/live/StartRecordTotalList", this::sessionTotals);
    }

    /** The rooms on air in the column "type". */
    private Object liveList(Request r) {
        List<Map<String, Object>> rooms = state.liveRooms.get((int) r.longParam("type", 0));
        if (rooms == null) return new ArrayList<>();
        for (Map<String, Object> room : rooms) {
            state.room.onAir(id(room.get("anchorId")), id(room.get("liveId")));
        }
        // roomManager: the caller manages the room's anchor (the room's user card reads it).
        Account caller = state.accountOf(r.token());
        List<Map<String, Object>> listed = withStreams(ConfigService.copy(rooms));
        for (Map<String, Object> room : listed) {
            room.put("roomManager", caller != null && RoomState.of(state.room.managers, id(room.get("anchorId"))).contains(caller.uid));
        }
        return listed;
    }

    /** Each room on air is played from this server's stream of its liveId, unless it names its own. */
    private List<Map<String, Object>> withStreams(List<Map<String, Object>> rooms) {
        for (Map<String, Object> room : rooms) {
            if (room.get("pullStreamUrl") == null && room.get("liveId") != null) {
                room.put("pullStreamUrl", state.baseUrl + STREAM_PATH + "?liveId=" + room.get("liveId"));
            }
        }
        return rooms;
    }

    /**
     * The stream of a room on air: one second of silent 8 kHz mono PCM audio as a WAV file (a
     * format the player reads over plain HTTP). A liveId that is not on air is not found.
     */
    private Object stream(Request r) {
        String liveId = r.param("liveId");
        boolean onAir = false;
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            for (Map<String, Object> room : rooms) {
                onAir |= liveId != null && liveId.equals(String.valueOf(room.get("liveId")));
            }
        }
        if (!onAir) throw new ApiException(ApiException.NOT_FOUND, "no such stream: " + liveId);
        int rate = 8000;
        int dataSize = rate * 2;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(java.nio.charset.StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(dataSize);
        return new BackendServer.Media("audio/wav", wav.array());
    }

    static long id(Object o) {
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o).replaceAll("\\.0$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The room on air with this liveId; refuses when there is none. */
    private Map<String, Object> room(long liveId) {
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            for (Map<String, Object> room : rooms) {
                if (id(room.get("liveId")) == liveId) return room;
            }
        }
        throw ApiException.failed("The room is not on air");
    }

    /**
     * The users in the room (User), in order of entry. A room asks for its audience as it is
     * entered, so a caller other than the anchor (and not put out) is in it from then on.
     */
    private Object audience(Request r) {
        long liveId = r.longParam("liveId", 0);
        Map<String, Object> room = room(liveId);
        Account caller = state.accountOf(r.token());
        if (caller != null && caller.uid != id(room.get("anchorId"))
                && !RoomState.of(state.room.kicked, liveId).contains(caller.uid)) {
            RoomState.of(state.room.viewers, liveId).add(caller.uid);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : RoomState.of(state.room.viewers, liveId)) {
            Account a = state.accounts.get(uid);
            if (a != null) list.add(a.toJson(state));
        }
        return list;
    }

    /** The users in the room holding a noble, highest level first. */
    private Object vips(Request r) {
        long liveId = r.longParam("liveId", 0);
        room(liveId);
        long now = System.currentTimeMillis();
        List<Account> holders = new ArrayList<>();
        for (long uid : RoomState.of(state.room.viewers, liveId)) {
            Account a = state.accounts.get(uid);
            if (a != null && state.nobles.active(uid, now) != null) holders.add(a);
        }
        holders.sort((a, b) -> Integer.compare(state.nobles.active(b.uid, now).levelId, state.nobles.active(a.uid, now).levelId));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : holders) {
            Map<String, Object> user = a.toJson(state);
            user.put("nobleLevel", state.nobles.active(a.uid, now).levelId);
            list.add(user);
        }
        return list;
    }

    /**
     * Pays to be in a paid room: type 1 rooms take their price each minute (each call), others once;
     * the price goes to the anchor. 4003 when the balance is short. The payer is then in the room.
     */
    private Object deduct(Request r) {
        Account user = state.loggedIn(r);
        long liveId = r.longParam("liveId", 0);
        Map<String, Object> room = room(liveId);
        long anchorId = id(room.get("anchorId"));
        if (RoomState.of(state.room.kicked, liveId).contains(user.uid)) throw ApiException.failed("You were put out of this room");
        int type = (int) id(room.get("type"));
        long price = id(room.get("price"));
        Set<Long> paid = RoomState.of(state.room.paid, liveId);
        if (price > 0 && user.uid != anchorId && (type == 1 || !paid.contains(user.uid))) {
            if (user.goldCoin < price) throw new ApiException(RecreationService.INSUFFICIENT_BALANCE, "Insufficient balance");
            state.changeGold(user, State.ASSET_ROOM, -price);
            Account anchor = state.accounts.get(anchorId);
            if (anchor != null) anchor.anchorCoin += price;
            state.room.incomes.add(new RoomState.Income(anchorId, liveId, user.uid, "ffml", price, System.currentTimeMillis()));
        }
        paid.add(user.uid);
        RoomState.of(state.room.viewers, liveId).add(user.uid);
        return null;
    }

    /**
     * The anchor ends the live (a super manager may end another's with isKick): the room leaves the
     * lists, its session ends, its audience and link-mic seats are cleared.
     */
    /**
     * A certified anchor (auth 2) goes on air (AnchorLiveActivity): the anchor's room still on air
     * is given again, else a new room is opened in the first column. Anchor JSON with its stream.
     */
    private Object start(Request r) {
        Account caller = state.loggedIn(r);
        if (caller.auth != 2) throw ApiException.failed("Not a certified anchor");
        long liveId = 1000;
        Map<String, Object> mine = null;
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            for (Map<String, Object> room : rooms) {
                if (id(room.get("anchorId")) == caller.uid) mine = room;
                liveId = Math.max(liveId, id(room.get("liveId")) + 1);
            }
        }
        for (RoomState.Session s : state.room.sessions) liveId = Math.max(liveId, s.liveId + 1);
        if (mine == null) {
            mine = State.map("anchorId", caller.uid, "uid", caller.uid, "liveId", liveId,
                    "nickname", caller.nickname, "avatar", caller.avatar, "type", 0);
            int column = (int) id(state.columns.get(0).get("type"));
            state.liveRooms.computeIfAbsent(column, k -> new ArrayList<>()).add(mine);
        }
        state.room.onAir(caller.uid, id(mine.get("liveId")));
        return withStreams(ConfigService.copy(List.of(mine))).get(0);
    }

    private Object stop(Request r) {
        Account caller = state.loggedIn(r);
        long liveId = r.longParam("liveId", 0);
        Map<String, Object> room = room(liveId);
        long anchorId = id(room.get("anchorId"));
        boolean kick = "true".equals(r.text("isKick"));
        if (caller.uid != anchorId && !(kick && caller.superManager)) throw ApiException.failed("Not allowed");
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            rooms.removeIf(m -> id(m.get("liveId")) == liveId);
        }
        state.room.onAir(anchorId, liveId).endTime = System.currentTimeMillis();
        state.room.viewers.remove(liveId);
        state.room.paid.remove(liveId);
        for (RecreationState.VoiceRecord rec : state.recreation.records) {
            if (rec.liveId == liveId && !RecreationState.ENDED.equals(rec.status)) {
                rec.status = RecreationState.ENDED;
                rec.gmtEnd = System.currentTimeMillis();
            }
        }
        return null;
    }

    /** A message to the room's chat; refused (2017) to a user muted there. */
    private Object chat(Request r) {
        Account user = state.loggedIn(r);
        long liveId = r.longParam("liveId", 0);
        room(liveId);
        if (RoomState.of(state.room.muted, liveId).contains(user.uid)) {
            throw new ApiException(ApiException.CHAT_REFUSED, "You are muted in this room");
        }
        String msg = r.text("msg").trim();
        if (msg.isEmpty()) throw ApiException.failed("Empty message");
        state.room.chats.add(new RoomState.Chat(liveId, user.uid, (int) r.longParam("protocol", 9), msg,
                System.currentTimeMillis()));
        return null;
    }

    /**
     * The caller sends count of gift gid to the room's anchor: price × count coins are taken (4003
     * when short) and go to the anchor, and count towards the ranks (and the anchor's PK while one
     * is on). Answers the gift as the room shows it (ReceiveGiftBean).
     */
    private Object sendGift(Request r) {
        Account user = state.loggedIn(r);
        long liveId = r.longParam("liveId", 0);
        long anchorId = id(room(liveId).get("anchorId"));
        long count = r.longParam("count", 0);
        Map<String, Object> gift = null;
        for (Map<String, Object> g : state.room.gifts) {
            if (id(g.get("gid")) == r.longParam("gid", -1)) gift = g;
        }
        if (gift == null || count <= 0) throw ApiException.failed("No such gift");
        if (user.uid == anchorId) throw ApiException.failed("Not allowed");
        long cost = id(gift.get("price")) * count;
        if (user.goldCoin < cost) throw new ApiException(RecreationService.INSUFFICIENT_BALANCE, "Insufficient balance");
        state.changeGold(user, State.ASSET_ROOM, -cost);
        Account anchor = state.accounts.get(anchorId);
        if (anchor != null) anchor.anchorCoin += cost;
        long now = System.currentTimeMillis();
        boolean pk = false;
        for (RecreationState.Pk p : state.recreation.pks.values()) {
            pk |= (p.firstAnchorId == anchorId || p.secondAnchorId == anchorId) && p.endTime == 0
                    && now < p.startTime + p.pkSeconds * 1000L;
        }
        state.ranks.addGift(user.uid, anchorId, cost, pk, now);
        return State.map("uid", user.uid, "nickname", user.nickname, "avatar", user.avatar, "gid", gift.get("gid"),
                "gname", gift.get("gname"), "cover", gift.get("cover"), "count", count, "luck", 0);
    }

    /** The caller leaves the room. */
    private Object out(Request r) {
        Account user = state.loggedIn(r);
        RoomState.of(state.room.viewers, r.longParam("liveId", 0)).remove(user.uid);
        return null;
    }

    /** The caller may manage the room: its anchor, one of its managers or a super manager. */
    private long managedRoom(Request r, Account caller) {
        long liveId = r.longParam("liveId", 0);
        long anchorId = id(room(liveId).get("anchorId"));
        if (caller.uid != anchorId && !caller.superManager
                && !RoomState.of(state.room.managers, anchorId).contains(caller.uid)) {
            throw ApiException.failed("Not allowed");
        }
        long target = r.longParam("targetId", 0);
        if (target == anchorId || !state.accounts.containsKey(target)) throw ApiException.failed("Not allowed on this user");
        return liveId;
    }

    private Object manage(Request r, Map<Long, Set<Long>> list) {
        long liveId = managedRoom(r, state.loggedIn(r));
        RoomState.of(list, liveId).add(r.longParam("targetId", 0));
        return null;
    }

    /** Any user in a room hides another's chat there for themselves (the card's block menu, block(2)). */
    private Object hide(Request r) {
        Account caller = state.loggedIn(r);
        long liveId = r.longParam("liveId", 0);
        room(liveId);
        long target = r.longParam("targetId", 0);
        if (target == caller.uid || !state.accounts.containsKey(target)) throw ApiException.failed("Not allowed on this user");
        RoomState.of(state.room.blocked.computeIfAbsent(liveId, k -> new HashMap<>()), caller.uid).add(target);
        return null;
    }

    /** The users the caller hid in room liveId (the IM stand-in asks, and keeps their room messages from the caller). */
    private Object hidden(Request r) {
        Account caller = state.loggedIn(r);
        return new ArrayList<>(RoomState.of(state.room.blocked.computeIfAbsent(r.longParam("liveId", 0), k -> new HashMap<>()), caller.uid));
    }

    private Object kick(Request r) {
        long liveId = managedRoom(r, state.loggedIn(r));
        long target = r.longParam("targetId", 0);
        RoomState.of(state.room.kicked, liveId).add(target);
        RoomState.of(state.room.viewers, liveId).remove(target);
        return null;
    }

    /** Makes targetId a manager of the room's anchor (isSet) or takes it away; the anchor or a super manager only. */
    private Object badge(Request r) {
        Account caller = state.loggedIn(r);
        long liveId = r.longParam("liveId", 0);
        long anchorId = id(room(liveId).get("anchorId"));
        if (caller.uid != anchorId && !caller.superManager) throw ApiException.failed("Not allowed");
        long target = r.longParam("targetId", 0);
        if (target == anchorId || !state.accounts.containsKey(target)) throw ApiException.failed("Not allowed on this user");
        Set<Long> managers = RoomState.of(state.room.managers, anchorId);
        if ("true".equals(r.text("isSet"))) managers.add(target);
        else managers.remove(target);
        return null;
    }

    /** A user's card in a room (User): the manager badge when they manage this room, and whether the caller follows them. */
    private Object card(Request r) {
        Account caller = state.loggedIn(r);
        Account target = state.accounts.get(r.longParam("targetId", 0));
        if (target == null) throw ApiException.failed("No such user");
        Map<String, Object> user = target.toJson(state);
        long liveId = r.longParam("liveId", 0);
        long anchorId = liveId == 0 ? 0 : id(room(liveId).get("anchorId"));
        @SuppressWarnings("unchecked")
        List<Integer> badges = (List<Integer>) user.get("badgeList");
        if (RoomState.of(state.room.managers, anchorId).contains(target.uid) && !badges.contains(RoomState.MANAGER_BADGE)) {
            badges.add(RoomState.MANAGER_BADGE);
        }
        user.put("follow", caller.following.contains(target.uid));
        user.put("isMute", RoomState.of(state.room.muted, liveId).contains(target.uid));
        return user;
    }

    /** Gift coins an anchor got between two times. */
    private double gifts(long anchorId, long from, long to) {
        double total = 0;
        for (RankState.Gift g : state.ranks.gifts) {
            if (g.anchorId == anchorId && g.time >= from && g.time < to) total += g.value;
        }
        return total;
    }

    private double income(long anchorId, String kind, long from, long to) {
        double total = 0;
        for (RoomState.Income i : state.room.incomes) {
            if (i.anchorId == anchorId && i.kind.equals(kind) && i.time >= from && i.time < to) total += i.amount;
        }
        return total;
    }

    /** The caller's own sessions on air (LiveRecord): days and times this month, the last 7 days' earnings, the sessions (rows as in StartRecordTotalList). */
    private Object myRecord(Request r) {
        Account anchor = state.loggedIn(r);
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long monthStart = c.getTimeInMillis();
        long weekStart = now - 7L * 24 * 3600 * 1000;
        Set<String> days = new HashSet<>();
        int times = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (int i = state.room.sessions.size() - 1; i >= 0; i--) {
            RoomState.Session s = state.room.sessions.get(i);
            if (s.anchorId != anchor.uid) continue;
            long end = s.endTime == 0 ? now : s.endTime;
            if (s.startTime >= monthStart) {
                times++;
                days.add(day.format(new Date(s.startTime)));
            }
            list.add(State.map("uid", s.anchorId, "totalstartTime", duration((end - s.startTime) / 1000L),
                    "start_time", s.startTime, "end_time", s.endTime, "ml", gifts(s.anchorId, s.startTime, end),
                    "ffml", income(s.anchorId, "ffml", s.startTime, end), "voice", income(s.anchorId, "voice", s.startTime, end)));
        }
        return State.map("monthDays", days.size(), "monthTimes", times,
                "weekProfit", earned(anchor.uid, weekStart, now + 1), "liveRecordList", list);
    }

    private double earned(long anchorId, long from, long to) {
        return gifts(anchorId, from, to) + income(anchorId, "ffml", from, to) + income(anchorId, "voice", from, to);
    }

    /**
     * The caller's family anchors (users the head invited who have been on air), by nickname
     * (AnchorLiveBean); startStatus 1 while on air.
     */
    private Object anchors(Request r) {
        Account head = state.loggedIn(r);
        String keyword = r.text("anchorNickName").toLowerCase(Locale.ROOT);
        Set<Long> seen = new java.util.LinkedHashSet<>();
        for (RoomState.Session s : state.room.sessions) {
            seen.add(s.anchorId);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : seen) {
            Account a = state.accounts.get(uid);
            // The head's family: the anchors the head invited.
            if (a == null || a.inviterUid != head.uid) continue;
            if (!a.nickname.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            boolean onAir = false;
            for (RoomState.Session s : state.room.sessions) {
                onAir |= s.anchorId == uid && s.endTime == 0;
            }
            list.add(State.map("uid", uid, "nickName", a.nickname, "img", a.avatar, "startStatus", onAir ? 1 : 0));
        }
        return list;
    }

    /**
     * The sessions of anchor uid that started between startTime and endTime, newest first, ten a
     * page (ZbjlBean): each session's earnings by kind, and the totals over the whole range.
     */
    private Object sessionTotals(Request r) {
        state.loggedIn(r);
        long uid = r.longParam("uid", 0);
        long from = r.longParam("startTime", 0);
        long to = r.longParam("endTime", Long.MAX_VALUE);
        long now = System.currentTimeMillis();
        double ml = 0, voice = 0, cp = 0, ffml = 0;
        long seconds = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        for (int i = state.room.sessions.size() - 1; i >= 0; i--) {
            RoomState.Session s = state.room.sessions.get(i);
            if ((uid != 0 && s.anchorId != uid) || s.startTime < from || s.startTime >= to) continue;
            long end = s.endTime == 0 ? now : s.endTime;
            Account a = state.accounts.get(s.anchorId);
            double sMl = gifts(s.anchorId, s.startTime, end + 1);
            double sVoice = income(s.anchorId, "voice", s.startTime, end + 1);
            double sFfml = income(s.anchorId, "ffml", s.startTime, end + 1);
            double sCp = 0;
            for (LotteryState.Bet bet : state.lottery.bets) {
                if (String.valueOf(s.liveId).equals(bet.liveId) && bet.createTime >= s.startTime && bet.createTime <= end) {
                    sCp += bet.stake();
                }
            }
            ml += sMl;
            voice += sVoice;
            cp += sCp;
            ffml += sFfml;
            seconds += (end - s.startTime) / 1000L;
            rows.add(State.map("avatar", a == null ? "" : a.avatar, "nickname", a == null ? "" : a.nickname,
                    "uid", s.anchorId, "totalstartTime", duration((end - s.startTime) / 1000L),
                    "start_time", s.startTime, "end_time", s.endTime, "ffml", sFfml, "ml", sMl,
                    "cp_statement", sCp, "voice", sVoice, "chatpay", 0.0, "roule", 0.0, "roulette", 0.0));
        }
        int page = (int) Math.max(0, r.longParam("page", 0));
        int start = Math.min(rows.size(), page * 10);
        return State.map("heartTime", duration(seconds), "toTalMl", ml, "toTalVoice", voice, "toTalcpStatement", cp,
                "toTalffml", ffml, "toTalChatpay", 0.0, "toTalRoule", 0.0, "toTalRoulette", 0.0,
                "jsons", new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + 10))));
    }

    private static String duration(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
