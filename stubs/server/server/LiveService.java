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
        server.post("/live-recreation/voice/clear", this::clearVoice);
        server.post("/live-recreation/voice/anchorInvite", this::anchorInvite);
    }

    /** The rooms on air in the column "type". */
    private Object liveList(Request r) {
        List<Map<String, Object>> rooms = state.liveRooms.get((int) r.longParam("type", 0));
        return rooms == null ? new ArrayList<>() : withStreams(ConfigService.copy(rooms));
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
