/*
 * Stand-in for the app's backend: the in-room recreation service (live-recreation), written from its
 * callers in this app: the link-mic ("voice") seats of a room (com/live/fox/common/DialogRegistry.java,
 * LianMaiCallback.java, LianMaiUserCallback.java, com/live/fox/ui/live/LianmaiInviteDialog.kt,
 * LianmaiPayDialog.kt, LianMaiOperateDialog.kt, LianmaiRequests.kt, app/click/ClickDispatcher.kt,
 * live/kotlin/code/ui/main/CommonMainNew.kt) and the PK between two anchors (InviteTipDialog.kt,
 * ControllerLivePkView.kt, PkAnchorClickListener.kt, PkTimerObserver.kt). A paid seat takes its
 * price from the user's balance (code 4003 when it is short) and gives it to the anchor.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RecreationService {
    static final String VOICE = "/live-recreation/voice";
    static final String PK = "/live-recreation/pk/new";
    /** Not enough coins for a paid seat (LianmaiInviteDialog, LianmaiPayDialog). */
    static final int INSUFFICIENT_BALANCE = 4003;

    private final State state;

    RecreationService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post(VOICE + "/getVoiceBase", this::voiceBase);
        server.post(VOICE + "/getVoiceUser", this::voiceUsers);
        server.post(VOICE + "/userApply", this::apply);
        server.post(VOICE + "/userExit", this::exit);
        server.post(VOICE + "/anchorInvite", this::anchorInvite);
        server.post(VOICE + "/userAgree", this::agree);
        server.post(VOICE + "/userRefuse", this::refuse);
        server.post(VOICE + "/userAgreePay", this::agreePay);
        server.post(VOICE + "/userRefusePay", this::refusePay);
        server.post(VOICE + "/banVoice", this::ban);
        server.post(VOICE + "/anchorKick", this::kick);
        server.post(VOICE + "/clear", this::clear);
        server.post(PK + "/config", r -> pkConfig());
        server.post(PK + "/getPkRank", this::pkRank);
        server.post(PK + "/pkTimeEnd", this::pkTimeEnd);
        server.post(PK + "/refuseConnectInvite", this::refuseConnect);
    }

    private RecreationState voice() {
        return state.recreation;
    }

    /** The anchor on air in room liveId; refuses when the room is not on air. */
    private long anchorOf(long liveId) {
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            for (Map<String, Object> room : rooms) {
                if (String.valueOf(liveId).equals(number(room.get("liveId")))) {
                    return Long.parseLong(number(room.get("anchorId")));
                }
            }
        }
        throw ApiException.failed("The room is not on air");
    }

    /** The room the anchor is on air in, or 0. */
    private long liveOf(long anchorId) {
        for (List<Map<String, Object>> rooms : state.liveRooms.values()) {
            for (Map<String, Object> room : rooms) {
                if (String.valueOf(anchorId).equals(number(room.get("anchorId")))) {
                    return Long.parseLong(number(room.get("liveId")));
                }
            }
        }
        return 0;
    }

    private static String number(Object o) {
        return o == null ? "0" : String.valueOf(o).replaceAll("\\.0$", "");
    }

    private RecreationState.VoiceRoom roomOfLive(Request r) {
        long liveId = r.longParam("liveId", 0);
        return voice().room(liveId, anchorOf(liveId));
    }

    /** The room's link-mic settings and the seats taken (LianMaiBase). */
    private Object voiceBase(Request r) {
        RecreationState.VoiceRoom room = roomOfLive(r);
        return State.map("applyType", room.applyType, "isVoice", room.isVoice, "num", room.num,
                "price", room.price, "voiceingNum", voice().onMic(room.voiceBaseId).size(),
                "voiceBaseId", room.voiceBaseId, "voiceFeeKeepTime", room.voiceFeeKeepTime);
    }

    /** The users on the room's mic, by seat (LianMaiUserInfo). */
    private Object voiceUsers(Request r) {
        RecreationState.VoiceRoom room = roomOfLive(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (RecreationState.VoiceRecord rec : voice().onMic(room.voiceBaseId)) {
            Account a = state.accounts.get(rec.userId);
            list.add(State.map("avatar", a == null ? "" : a.avatar, "voiceRecordId", rec.id,
                    "nickname", a == null ? "" : a.nickname, "roomHide", a == null ? 0 : a.roomHide,
                    "uid", String.valueOf(rec.userId), "banStatus", rec.banStatus,
                    "pullSource", state.baseUrl + LiveService.STREAM_PATH + "?liveId=" + room.liveId + "&uid=" + rec.userId,
                    "sortNum", rec.sortNum));
        }
        return list;
    }

    /** The record as LianMainInfoData reads it. */
    private Map<String, Object> recordData(RecreationState.VoiceRecord rec) {
        RecreationState.VoiceRoom room = voice().roomById(rec.voiceBaseId);
        int seats = room == null ? 0 : room.num;
        int taken = voice().onMic(rec.voiceBaseId).size();
        return State.map("id", rec.id, "anchorId", String.valueOf(rec.anchorId), "userId", rec.userId,
                "liveId", String.valueOf(rec.liveId), "applyType", rec.applyType, "price", rec.price,
                "num", seats, "status", rec.status, "isVoice", room == null ? 0 : room.isVoice,
                "voiceingNum", taken, "existNum", Math.max(0, seats - taken),
                "gmtCreate", String.valueOf(rec.gmtCreate), "gmtEnd", rec.gmtEnd == 0 ? "" : String.valueOf(rec.gmtEnd),
                "voiceLiveSeconds", String.valueOf((System.currentTimeMillis() - rec.gmtCreate) / 1000L));
    }

    /** The caller's record on the mic (any room), or null. */
    private RecreationState.VoiceRecord seatOf(long uid) {
        for (RecreationState.VoiceRecord rec : voice().records) {
            if (rec.userId == uid && RecreationState.ON_MIC.equals(rec.status)) return rec;
        }
        return null;
    }

    /**
     * Puts a record on the mic: a free seat is needed, and a paid room takes the price from the
     * user (4003 when short) for its first period.
     */
    private void seat(Account user, RecreationState.VoiceRoom room, RecreationState.VoiceRecord rec) {
        if (room.isVoice != 1) throw ApiException.failed("Link-mic is closed in this room");
        if (seatOf(user.uid) != null) throw ApiException.failed("Already on the mic");
        List<RecreationState.VoiceRecord> taken = voice().onMic(room.voiceBaseId);
        if (taken.size() >= room.num) throw ApiException.failed("All seats are taken");
        if (room.applyType != 0 && room.price > 0) {
            charge(user, room);
            rec.gmtEnd = System.currentTimeMillis() + room.voiceFeeKeepTime * 1000L;
        }
        int seat = 1;
        for (RecreationState.VoiceRecord t : taken) {
            seat = t.sortNum == seat ? seat + 1 : seat;
        }
        rec.sortNum = seat;
        rec.status = RecreationState.ON_MIC;
    }

    private void charge(Account user, RecreationState.VoiceRoom room) {
        if (user.goldCoin < room.price) {
            throw new ApiException(INSUFFICIENT_BALANCE, "Insufficient balance");
        }
        state.changeGold(user, State.ASSET_ROOM, -room.price);
        Account anchor = state.accounts.get(room.anchorId);
        if (anchor != null) anchor.anchorCoin += room.price;
        state.room.incomes.add(new RoomState.Income(room.anchorId, room.liveId, user.uid, "voice", room.price,
                System.currentTimeMillis()));
    }

    /** A viewer takes a seat in the room (voiceBaseId). */
    private Object apply(Request r) {
        Account user = state.loggedIn(r);
        RecreationState.VoiceRoom room = roomOfLive(r);
        if (r.has("voiceBaseId") && r.longParam("voiceBaseId", 0) != room.voiceBaseId) {
            throw ApiException.failed("Link-mic has changed in this room");
        }
        if (room.anchorId == user.uid) throw ApiException.failed("The anchor holds the room");
        RecreationState.VoiceRecord rec = voice().newRecord(room, user.uid, RecreationState.INVITED);
        try {
            seat(user, room, rec);
        } catch (ApiException e) {
            voice().records.remove(rec);
            throw e;
        }
        return null;
    }

    /** The caller leaves the mic. */
    private Object exit(Request r) {
        Account user = state.loggedIn(r);
        RecreationState.VoiceRecord rec = seatOf(user.uid);
        if (rec == null) throw ApiException.failed("Not on the mic");
        end(rec);
        return null;
    }

    private static void end(RecreationState.VoiceRecord rec) {
        rec.status = RecreationState.ENDED;
        rec.gmtEnd = System.currentTimeMillis();
    }

    /** The anchor invites targetUid to the mic of the room the anchor is on air in. */
    private Object anchorInvite(Request r) {
        Account anchor = state.loggedIn(r);
        long target = r.longParam("targetUid", 0);
        if (target <= 0 || !state.accounts.containsKey(target)) throw ApiException.failed("targetUid missing");
        if (target == anchor.uid) throw ApiException.failed("cannot invite yourself");
        long liveId = liveOf(anchor.uid);
        if (liveId == 0) throw ApiException.failed("You are not on air");
        if (seatOf(target) != null) throw ApiException.failed("already on the mic");
        RecreationState.VoiceRoom room = voice().room(liveId, anchor.uid);
        for (RecreationState.VoiceRecord old : voice().records) {
            if (old.userId == target && RecreationState.INVITED.equals(old.status)) old.status = RecreationState.ENDED;
        }
        return recordData(voice().newRecord(room, target, RecreationState.INVITED));
    }

    /** The caller's open invitation voiceRecordId. */
    private RecreationState.VoiceRecord invitation(Request r, Account user) {
        RecreationState.VoiceRecord rec = voice().record(r.longParam("voiceRecordId", 0));
        if (rec == null || rec.userId != user.uid) throw ApiException.failed("No such invitation");
        if (!RecreationState.INVITED.equals(rec.status)) throw ApiException.failed("The invitation is no longer open");
        return rec;
    }

    private Object agree(Request r) {
        Account user = state.loggedIn(r);
        RecreationState.VoiceRecord rec = invitation(r, user);
        seat(user, voice().roomById(rec.voiceBaseId), rec);
        return recordData(rec);
    }

    private Object refuse(Request r) {
        RecreationState.VoiceRecord rec = invitation(r, state.loggedIn(r));
        rec.status = RecreationState.REFUSED;
        return recordData(rec);
    }

    /** Pays for the next period of a paid seat (4003 when short). */
    private Object agreePay(Request r) {
        Account user = state.loggedIn(r);
        RecreationState.VoiceRecord rec = ownSeat(r, user);
        RecreationState.VoiceRoom room = voice().roomById(rec.voiceBaseId);
        charge(user, room);
        rec.gmtEnd = Math.max(rec.gmtEnd, System.currentTimeMillis()) + room.voiceFeeKeepTime * 1000L;
        return null;
    }

    /** Declines to pay on: the seat is given up. */
    private Object refusePay(Request r) {
        end(ownSeat(r, state.loggedIn(r)));
        return null;
    }

    private RecreationState.VoiceRecord ownSeat(Request r, Account user) {
        RecreationState.VoiceRecord rec = voice().record(r.longParam("voiceRecordId", 0));
        if (rec == null || rec.userId != user.uid || !RecreationState.ON_MIC.equals(rec.status)) {
            throw ApiException.failed("Not on the mic");
        }
        return rec;
    }

    /** The room's anchor or a super manager acting on targetId's seat in room voiceBaseId. */
    private RecreationState.VoiceRecord managedSeat(Request r) {
        Account caller = state.loggedIn(r);
        RecreationState.VoiceRoom room = voice().roomById(r.longParam("voiceBaseId", 0));
        if (room == null) throw ApiException.failed("No such link-mic room");
        if (room.anchorId != caller.uid && !caller.superManager) throw ApiException.failed("Not allowed");
        long target = r.longParam("targetId", 0);
        for (RecreationState.VoiceRecord rec : voice().onMic(room.voiceBaseId)) {
            if (rec.userId == target) return rec;
        }
        throw ApiException.failed("Not on the mic");
    }

    private Object ban(Request r) {
        int ban = (int) r.longParam("banStatus", -1);
        if (ban != 0 && ban != 1) throw ApiException.failed("banStatus must be 0 or 1");
        managedSeat(r).banStatus = ban;
        return null;
    }

    private Object kick(Request r) {
        end(managedSeat(r));
        return null;
    }

    /** Frees the caller's seat left from an earlier session; true when there was one. */
    private Object clear(Request r) {
        RecreationState.VoiceRecord rec = seatOf(state.loggedIn(r).uid);
        if (rec != null) end(rec);
        return rec != null;
    }

    /** The PK rules and lengths (PkNewConfig). */
    private Object pkConfig() {
        RecreationState v = voice();
        List<Map<String, Object>> live = new ArrayList<>();
        v.pkLiveSeconds.forEach(s -> live.add(State.map("pkLiveSeconds", s)));
        List<Map<String, Object>> punish = new ArrayList<>();
        v.pkPunishSeconds.forEach(s -> punish.add(State.map("pkPunishSeconds", s)));
        return State.map("createTime", v.pkConfigTime, "pkLiveSecondsList", live, "pkPunishSecondsList", punish,
                "pkRule", v.pkRule, "status", v.pkStatus, "updateTime", v.pkConfigTime);
    }

    private RecreationState.Pk pk(Request r) {
        RecreationState.Pk pk = voice().pks.get(r.longParam("pkId", 0));
        if (pk == null) throw ApiException.failed("No such PK");
        long anchorId = r.longParam("anchorId", 0);
        if (anchorId != pk.firstAnchorId && anchorId != pk.secondAnchorId) throw ApiException.failed("Not in this PK");
        return pk;
    }

    /** PK points by viewer for one anchor: the PK gifts sent to the anchor during the PK time. */
    private Map<Long, Long> points(RecreationState.Pk pk, long anchorId) {
        long end = pk.endTime != 0 ? pk.endTime : pk.startTime + pk.pkSeconds * 1000L;
        Map<Long, Long> byUser = new LinkedHashMap<>();
        for (RankState.Gift g : state.ranks.gifts) {
            if (g.pk && g.anchorId == anchorId && g.time >= pk.startTime && g.time <= end) {
                byUser.merge(g.fromUid, g.value, Long::sum);
            }
        }
        return byUser;
    }

    /** The anchor's PK contributors, most points first (PkNewRank). */
    private Object pkRank(Request r) {
        RecreationState.Pk pk = pk(r);
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(points(pk, r.longParam("anchorId", 0)).entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : entries) {
            Account a = state.accounts.get(e.getKey());
            list.add(State.map("roomHide", a == null ? 0 : a.roomHide, "userAvatar", a == null ? "" : a.avatar,
                    "userId", e.getKey(), "userLevel", a == null ? 0 : a.userLevel,
                    "userNickName", a == null ? "" : a.nickname, "userScore", e.getValue(),
                    "userSex", String.valueOf(a == null ? 0 : a.sex)));
        }
        return list;
    }

    /** The PK time is over: the side with more points wins and the punishment time starts. */
    private Object pkTimeEnd(Request r) {
        RecreationState.Pk pk = pk(r);
        long now = System.currentTimeMillis();
        if (pk.status != 1) throw ApiException.failed("The PK time has already ended");
        if (now < pk.startTime + pk.pkSeconds * 1000L - 2000L) throw ApiException.failed("The PK is still on");
        pk.endTime = now;
        long first = sum(points(pk, pk.firstAnchorId));
        long second = sum(points(pk, pk.secondAnchorId));
        pk.winnerAnchorId = first > second ? pk.firstAnchorId : second > first ? pk.secondAnchorId : 0;
        pk.status = 2;
        return null;
    }

    private static long sum(Map<Long, Long> points) {
        long total = 0;
        for (long v : points.values()) total += v;
        return total;
    }

    /** The invited anchor declines connectRecordId. */
    private Object refuseConnect(Request r) {
        Account caller = state.loggedIn(r);
        long id = r.longParam("connectRecordId", 0);
        for (RecreationState.ConnectInvite invite : voice().invites) {
            if (invite.id == id && invite.toAnchorId == caller.uid) {
                if (invite.status != 0) throw ApiException.failed("The invitation is no longer open");
                invite.status = 2;
                return null;
            }
        }
        throw ApiException.failed("No such invitation");
    }
}
