/*
 * Stand-in for the app's backend: live-client lists and live-recreation link-mic state, written from
 * its callers in this app (app/http/LiveRequest.java, app/home/HomeAggregateFragment.kt,
 * live/kotlin/code/ui/main/CommonMainNew.kt).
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
    }

    /** The rooms on air in the column "type". */
    private Object liveList(Request r) {
        List<Map<String, Object>> rooms = state.liveRooms.get((int) r.longParam("type", 0));
        return rooms == null ? new ArrayList<>() : ConfigService.copy(rooms);
    }

    /** Frees the caller's link-mic seat left from an earlier session; true when there was one. */
    private Object clearVoice(Request r) {
        return state.micUsers.remove(state.loggedIn(r).uid);
    }
}
