/*
 * Stand-in for the app's backend: what the live service keeps about the rooms on air besides the
 * lists (State.liveRooms), written from its callers in this app (AudienceDialogFragment.java,
 * UserCardDialog.java, PlayLiveActivity.java, app/http/LiveRequest.java, LiveRecordActivity.java,
 * app/record/Record*Fragment.java): who is in each room and who paid to enter, the room managers
 * and the users muted, hidden or put out, each anchor's sessions on air and what they earned.
 * Part of State; tests read and change it as server.state().room.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomState {
    /** Room manager badge (UserCardDialog.MANAGER_BADGE). */
    public static final int MANAGER_BADGE = 5;

    /** One time on air: from startTime to endTime (0 while on air). */
    public static final class Session {
        public long anchorId;
        public long liveId;
        public long startTime;
        public long endTime;
    }

    /** Coins an anchor earned in a room: kind "ffml" entry fees, "voice" link-mic seats. */
    public static final class Income {
        public final long anchorId;
        public final long liveId;
        public final long fromUid;
        public final String kind;
        public final double amount;
        public final long time;

        public Income(long anchorId, long liveId, long fromUid, String kind, double amount, long time) {
            this.anchorId = anchorId;
            this.liveId = liveId;
            this.fromUid = fromUid;
            this.kind = kind;
            this.amount = amount;
            this.time = time;
        }
    }

    /** A message sent to a room's chat: protocol 9 a chat line, 4 a follow notice. */
    public static final class Chat {
        public final long liveId;
        public final long uid;
        public final int protocol;
        public final String msg;
        public final long time;

        public Chat(long liveId, long uid, int protocol, String msg, long time) {
            this.liveId = liveId;
            this.uid = uid;
            this.protocol = protocol;
            this.msg = msg;
            this.time = time;
        }
    }

    /** Users in each room (liveId → uids, in order of entry). */
    public final Map<Long, Set<Long>> viewers = new HashMap<>();
    /** Users who paid to enter each room. */
    public final Map<Long, Set<Long>> paid = new HashMap<>();
    public final Map<Long, Set<Long>> muted = new HashMap<>();
    public final Map<Long, Set<Long>> kicked = new HashMap<>();
    /** Users each user hid in a room (liveId → the uid who hid them → the uids hidden). */
    public final Map<Long, Map<Long, Set<Long>>> blocked = new HashMap<>();
    /** Room managers by anchor. */
    public final Map<Long, Set<Long>> managers = new HashMap<>();
    /** The gifts viewers can send in a room (Gift: gid, gname, cover, price in coins for one). */
    public final List<Map<String, Object>> gifts = new ArrayList<>(List.of(
            State.map("gid", 1, "gname", "Rose", "cover", "", "price", 1, "sort", 1),
            State.map("gid", 2, "gname", "Heart", "cover", "", "price", 10, "sort", 2),
            State.map("gid", 3, "gname", "Sports car", "cover", "", "price", 100, "sort", 3)));
    /** What was said in the rooms, in order. */
    public final List<Chat> chats = new ArrayList<>();
    public final List<Session> sessions = new ArrayList<>();
    public final List<Income> incomes = new ArrayList<>();

    public static Set<Long> of(Map<Long, Set<Long>> map, long key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    /** The anchor's session on air in liveId, opened now when it has none. */
    public Session onAir(long anchorId, long liveId) {
        for (Session s : sessions) {
            if (s.anchorId == anchorId && s.liveId == liveId && s.endTime == 0) return s;
        }
        Session s = new Session();
        s.anchorId = anchorId;
        s.liveId = liveId;
        s.startTime = System.currentTimeMillis();
        sessions.add(s);
        return s;
    }
}
