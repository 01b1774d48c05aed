/*
 * Stand-in for the app's backend: live-client lists, written from its callers in this app
 * (app/http/LiveRequest.java, app/home/HomeAggregateFragment.kt).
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
}
