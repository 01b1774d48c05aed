/*
 * Stand-in for the app's backend: live-client lists and live-recreation link-mic state, written from
 * its callers in this app (app/http/LiveRequest.java, app/home/HomeAggregateFragment.kt,
 * live/kotlin/code/ui/main/CommonMainNew.kt, com/live/fox/ui/live/LianmaiRequests.kt).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveService {
    private final State state;

    LiveService(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.post("/live-client/live/new/4231/1529/list", this::liveList);
        server.post("/live-client/live/rocketlist", r -> ConfigService.copy(state.recommended));
        server.post("/live-recreation/voice/clear", this::clearVoice);
        server.post("/live-recreation/voice/anchorInvite", this::anchorInvite);
    }

    /** The rooms on air in the column "type". */
    private Object liveList(Request r) {
        List<Map<String, Object>> rooms = state.liveRooms.get((int) r.longParam("type", 0));
        return rooms == null ? new ArrayList<>() : ConfigService.copy(rooms);
    }

    /**
     * The caller invites targetUid to the mic: the invitation is kept (one per invited user, a new
     * one replaces it) and returned as the link-mic record the app reads.
     */
    private Object anchorInvite(Request r) {
        Account anchor = state.loggedIn(r);
        long target = r.longParam("targetUid", 0);
        if (target <= 0) throw ApiException.failed("targetUid missing");
        if (target == anchor.uid) throw ApiException.failed("cannot invite yourself");
        if (state.micUsers.contains(target)) throw ApiException.failed("already on the mic");
        long id = ++state.lastMicInviteId;
        Map<String, Object> invite = State.map(
                "id", id,
                "anchorId", String.valueOf(anchor.uid),
                "userId", target,
                "liveId", "",
                "applyType", 0,
                "price", 0,
                "num", state.micUsers.size(),
                "status", "0",
                "isVoice", 1,
                "gmtCreate", String.valueOf(System.currentTimeMillis()),
                "gmtEnd", "",
                "voiceLiveSeconds", "0");
        state.micInvites.put(target, invite);
        return invite;
    }

    /** Frees the caller's link-mic seat left from an earlier session; true when there was one. */
    private Object clearVoice(Request r) {
        return state.micUsers.remove(state.loggedIn(r).uid);
    }
}
