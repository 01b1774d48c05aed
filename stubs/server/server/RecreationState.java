/*
 * Stand-in for the app's backend: what the in-room recreation service (live-recreation) keeps,
 * written from its callers in this app (com/live/fox/common/DialogRegistry.java, LianMaiCallback.java,
 * com/live/fox/ui/live/Lianmai*Dialog.kt, InviteTipDialog.kt, ControllerLivePkView.kt,
 * PkAnchorClickListener.kt, PkTimerObserver.kt and the LianMai* / PkNew* entities): each room's
 * link-mic settings and seats, PK invitations between anchors, PKs and the PK rules. Part of State;
 * tests read and change it as server.state().recreation.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecreationState {
    /** Link-mic record states (LianMainInfoData.status). */
    public static final String INVITED = "0";
    public static final String ON_MIC = "1";
    public static final String REFUSED = "2";
    public static final String ENDED = "3";

    /** A room's link-mic settings (LianMaiBase). */
    public static final class VoiceRoom {
        public long voiceBaseId;
        public long liveId;
        public long anchorId;
        /** 1: link-mic is open in this room. */
        public int isVoice = 1;
        /** 0 free; otherwise a seat costs price coins for every voiceFeeKeepTime seconds. */
        public int applyType;
        public int price;
        /** Seats. */
        public int num = 4;
        public int voiceFeeKeepTime = 300;
    }

    /** One user's link-mic record in a room: invited, on the mic, refused or ended. */
    public static final class VoiceRecord {
        public long id;
        public long voiceBaseId;
        public long liveId;
        public long anchorId;
        public long userId;
        public int applyType;
        public int price;
        public String status = INVITED;
        /** 1: muted by the anchor. */
        public int banStatus;
        public long gmtCreate;
        /** Paid until (ms); 0 for a free seat. */
        public long gmtEnd;
        public int sortNum;
    }

    /** An anchor's invitation to another anchor to connect for a PK; status 0 open, 1 accepted, 2 refused. */
    public static final class ConnectInvite {
        public long id;
        public long fromAnchorId;
        public long toAnchorId;
        public int status;
    }

    /** A PK between two anchors; status 1 on, 2 punishment time, 3 over. */
    public static final class Pk {
        public long pkId;
        public long firstAnchorId;
        public long secondAnchorId;
        public long startTime;
        public int pkSeconds;
        public int punishSeconds;
        public int status = 1;
        /** The anchor with more PK points when the PK time ended; 0 on a draw or before. */
        public long winnerAnchorId;
        public long endTime;
    }

    public final Map<Long, VoiceRoom> rooms = new LinkedHashMap<>();
    public final List<VoiceRecord> records = new ArrayList<>();
    public final List<ConnectInvite> invites = new ArrayList<>();
    public final Map<Long, Pk> pks = new LinkedHashMap<>();
    public long lastId;

    /** The PK rules (PkNewConfig). */
    public final List<Integer> pkLiveSeconds = new ArrayList<>(List.of(180, 300, 600));
    public final List<Integer> pkPunishSeconds = new ArrayList<>(List.of(60, 120));
    public String pkRule = "The anchor whose viewers send the most gifts during the PK wins; the other takes the punishment.";
    public int pkStatus = 1;
    public final long pkConfigTime = System.currentTimeMillis();

    /** A room's link-mic settings, opened with the defaults on first use. */
    public VoiceRoom room(long liveId, long anchorId) {
        VoiceRoom room = rooms.get(liveId);
        if (room == null) {
            room = new VoiceRoom();
            room.voiceBaseId = ++lastId;
            room.liveId = liveId;
            room.anchorId = anchorId;
            rooms.put(liveId, room);
        }
        return room;
    }

    public VoiceRoom roomById(long voiceBaseId) {
        for (VoiceRoom room : rooms.values()) {
            if (room.voiceBaseId == voiceBaseId) return room;
        }
        return null;
    }

    public VoiceRecord record(long id) {
        for (VoiceRecord r : records) {
            if (r.id == id) return r;
        }
        return null;
    }

    /** The records of a room on the mic now, by seat. */
    public List<VoiceRecord> onMic(long voiceBaseId) {
        List<VoiceRecord> list = new ArrayList<>();
        for (VoiceRecord r : records) {
            if (r.voiceBaseId == voiceBaseId && ON_MIC.equals(r.status)) list.add(r);
        }
        list.sort((a, b) -> Integer.compare(a.sortNum, b.sortNum));
        return list;
    }

    /** A new record for a user in a room. */
    public VoiceRecord newRecord(VoiceRoom room, long userId, String status) {
        VoiceRecord r = new VoiceRecord();
        r.id = ++lastId;
        r.voiceBaseId = room.voiceBaseId;
        r.liveId = room.liveId;
        r.anchorId = room.anchorId;
        r.userId = userId;
        r.applyType = room.applyType;
        r.price = room.price;
        r.status = status;
        r.gmtCreate = System.currentTimeMillis();
        records.add(r);
        return r;
    }

    /** An invitation from one anchor to another (tests and the IM side make these). */
    public ConnectInvite addInvite(long fromAnchorId, long toAnchorId) {
        ConnectInvite invite = new ConnectInvite();
        invite.id = ++lastId;
        invite.fromAnchorId = fromAnchorId;
        invite.toAnchorId = toAnchorId;
        invites.add(invite);
        return invite;
    }

    /** A PK that starts now between two anchors, with the first PK and punishment lengths. */
    public Pk startPk(long firstAnchorId, long secondAnchorId) {
        Pk pk = new Pk();
        pk.pkId = ++lastId;
        pk.firstAnchorId = firstAnchorId;
        pk.secondAnchorId = secondAnchorId;
        pk.startTime = System.currentTimeMillis();
        pk.pkSeconds = pkLiveSeconds.isEmpty() ? 300 : pkLiveSeconds.get(0);
        pk.punishSeconds = pkPunishSeconds.isEmpty() ? 60 : pkPunishSeconds.get(0);
        pks.put(pk.pkId, pk);
        return pk;
    }
}
