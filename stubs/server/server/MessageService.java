/*
 * Stand-in for the app's backend: center-client messages (notices, system letters, private
 * letters, unread counts, read and delete), written from its callers in this app
 * (live/kotlin/code/viewmodel/MessageViewModel.kt, com/live/fox/ui/dialog/LetterDialogFragment.java,
 * live/kotlin/code/viewmodel/FollowFansViewModel.kt). Lists are paged newest first by the
 * "sendTime" cursor: a page holds what was sent before it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class MessageService {
    static final String MESSAGE = "/center-client/message";
    /** Rows per page of every message list. */
    static final int PAGE_SIZE = 20;

    private final State state;

    MessageService(State state) {
        this.state = state;
    }

    private MessageState messages() {
        return state.messages;
    }

    void register(BackendServer server) {
        server.post(MESSAGE + "/getNotice", this::notices);
        server.post(MESSAGE + "/getSystemLetter", this::systemLetters);
        server.post(MESSAGE + "/getUserLetter", this::conversations);
        server.post(MESSAGE + "/getUserLetterInfo", this::conversation);
        server.post(MESSAGE + "/getUnreadNum", this::unreadNum);
        server.post(MESSAGE + "/changeNoticeRead", this::noticeRead);
        server.post(MESSAGE + "/changeLetterStatusById", this::letterStatusById);
        server.post(MESSAGE + "/changeLetterStatusByOtherUid", this::letterStatusByOtherUid);
        server.post("/center-client/live/letter", this::sendLetter);
        server.post("/center-client/live/systemLetter/list", this::systemLetterList);
    }

    private static long cursor(Request r) {
        return r.longParam("sendTime", Long.MAX_VALUE);
    }

    private Object notices(Request r) {
        Account me = state.loggedIn(r);
        long before = cursor(r);
        synchronized (messages()) {
            Set<Long> read = messages().readNotices.getOrDefault(me.uid, Set.of());
            return messages().notices.stream()
                    .filter(n -> n.sendTime < before)
                    .sorted(Comparator.comparingLong((MessageState.Notice n) -> n.sendTime).reversed())
                    .limit(PAGE_SIZE)
                    .map(n -> State.map("noticeId", n.noticeId, "content", n.content, "type", n.type,
                            "url", n.url, "createTime", n.sendTime, "sendTime", n.sendTime,
                            "status", read.contains(n.noticeId) ? MessageState.READ : MessageState.UNREAD))
                    .collect(Collectors.toList());
        }
    }

    private Object systemLetters(Request r) {
        Account me = state.loggedIn(r);
        long before = cursor(r);
        synchronized (messages()) {
            return messages().letters.stream()
                    .filter(l -> l.fromUid == 0 && l.toUid == me.uid && l.visibleTo(me.uid) && l.sendTime < before)
                    .sorted(Comparator.comparingLong((MessageState.Letter l) -> l.sendTime).reversed())
                    .limit(PAGE_SIZE)
                    .map(l -> State.map("letterId", l.letterId, "content", l.content, "type", 0,
                            "createTime", l.sendTime, "sendTime", l.sendTime, "status", l.status))
                    .collect(Collectors.toList());
        }
    }

    /** One row per user I exchanged letters with: the last letter and how many of theirs I have not read. */
    private Object conversations(Request r) {
        Account me = state.loggedIn(r);
        long before = cursor(r);
        Map<Long, MessageState.Letter> last = new LinkedHashMap<>();
        Map<Long, Integer> unread = new LinkedHashMap<>();
        synchronized (messages()) {
            for (MessageState.Letter l : messages().letters) {
                if (l.fromUid == 0 || !l.visibleTo(me.uid)) {
                    continue;
                }
                long other = l.fromUid == me.uid ? l.toUid : l.fromUid;
                MessageState.Letter seen = last.get(other);
                if (seen == null || l.sendTime > seen.sendTime) {
                    last.put(other, l);
                }
                if (l.toUid == me.uid && l.status == MessageState.UNREAD) {
                    unread.merge(other, 1, Integer::sum);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        last.entrySet().stream()
                .filter(e -> e.getValue().sendTime < before)
                .sorted(Comparator.comparingLong((Map.Entry<Long, MessageState.Letter> e) -> e.getValue().sendTime).reversed())
                .limit(PAGE_SIZE)
                .forEach(e -> {
                    Account other = state.accounts.get(e.getKey());
                    MessageState.Letter l = e.getValue();
                    rows.add(State.map("uid", e.getKey(), "nickname", other == null ? "" : other.nickname,
                            "avatar", other == null ? "" : other.avatar, "content", l.content,
                            "sendTime", l.sendTime, "letterId", l.letterId, "status", l.status,
                            "selfFlag", l.fromUid == me.uid ? 1 : 0,
                            "unReadNum", unread.getOrDefault(e.getKey(), 0)));
                });
        return rows;
    }

    /** The letters between me and otherUid, newest first. */
    private Object conversation(Request r) {
        Account me = state.loggedIn(r);
        long other = r.longParam("otherUid", -1);
        long before = cursor(r);
        Account them = state.accounts.get(other);
        if (them == null) {
            throw ApiException.failed("user does not exist");
        }
        synchronized (messages()) {
            return messages().letters.stream()
                    .filter(l -> l.fromUid != 0 && l.visibleTo(me.uid) && l.sendTime < before
                            && ((l.fromUid == me.uid && l.toUid == other) || (l.fromUid == other && l.toUid == me.uid)))
                    .sorted(Comparator.comparingLong((MessageState.Letter l) -> l.sendTime).reversed())
                    .limit(PAGE_SIZE)
                    .map(l -> {
                        Account sender = l.fromUid == me.uid ? me : them;
                        return State.map("uid", sender.uid, "nickname", sender.nickname, "avatar", sender.avatar,
                                "content", l.content, "sendTime", l.sendTime, "letterId", l.letterId,
                                "status", l.status, "selfFlag", l.fromUid == me.uid ? 1 : 0);
                    })
                    .collect(Collectors.toList());
        }
    }

    private Object unreadNum(Request r) {
        Account me = state.loggedIn(r);
        synchronized (messages()) {
            Set<Long> read = messages().readNotices.getOrDefault(me.uid, Set.of());
            long notices = messages().notices.stream().filter(n -> !read.contains(n.noticeId)).count();
            long system = messages().letters.stream().filter(l -> l.fromUid == 0 && l.toUid == me.uid
                    && l.visibleTo(me.uid) && l.status == MessageState.UNREAD).count();
            long letters = messages().letters.stream().filter(l -> l.fromUid != 0 && l.toUid == me.uid
                    && l.visibleTo(me.uid) && l.status == MessageState.UNREAD).count();
            return State.map("noticeNum", notices, "systemNum", system, "letterNum", letters,
                    "totalNum", notices + system + letters);
        }
    }

    private Object noticeRead(Request r) {
        Account me = state.loggedIn(r);
        long noticeId = r.longParam("noticeId", -1);
        synchronized (messages()) {
            if (messages().notices.stream().noneMatch(n -> n.noticeId == noticeId)) {
                throw ApiException.failed("notice does not exist");
            }
            messages().readNotices.computeIfAbsent(me.uid, k -> new HashSet<>()).add(noticeId);
        }
        return "";
    }

    private static Set<Long> ids(Request r, String name) {
        Set<Long> ids = new HashSet<>();
        JsonElement e = r.params.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : (JsonArray) e) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    /** status 0 or 1 marks the letters I received unread or read; 2 deletes them from my view. */
    private void apply(Account me, MessageState.Letter l, int status) {
        if (status == MessageState.DELETED) {
            l.deletedBy.add(me.uid);
        } else if (l.toUid == me.uid) {
            l.status = status;
        }
    }

    private Object letterStatusById(Request r) {
        Account me = state.loggedIn(r);
        Set<Long> ids = ids(r, "letterIdList");
        int status = (int) r.longParam("status", MessageState.READ);
        synchronized (messages()) {
            for (MessageState.Letter l : messages().letters) {
                if (ids.contains(l.letterId) && l.visibleTo(me.uid)) {
                    apply(me, l, status);
                }
            }
        }
        return "";
    }

    private Object letterStatusByOtherUid(Request r) {
        Account me = state.loggedIn(r);
        Set<Long> others = ids(r, "otherUidList");
        int status = (int) r.longParam("status", MessageState.READ);
        synchronized (messages()) {
            for (MessageState.Letter l : messages().letters) {
                if (l.fromUid != 0 && l.visibleTo(me.uid)
                        && (others.contains(l.fromUid) || others.contains(l.toUid))) {
                    apply(me, l, status);
                }
            }
        }
        return "";
    }

    /** A private letter to destUid; the reply is the new letter's id. */
    private Object sendLetter(Request r) {
        Account me = state.loggedIn(r);
        long dest = r.longParam("destUid", -1);
        String content = r.text("content");
        if (!state.accounts.containsKey(dest) || dest == me.uid) {
            throw ApiException.failed("user does not exist");
        }
        if (content.isEmpty()) {
            throw ApiException.failed("content is empty");
        }
        if (state.accounts.get(dest).rejected.contains(me.uid)) {
            throw ApiException.failed("the user does not accept your letters");
        }
        return messages().addLetter(me.uid, dest, content).letterId;
    }

    /** The caller's system letters, newest first, as Letter rows (SysNoticeActivity). */
    private Object systemLetterList(Request r) {
        Account me = state.loggedIn(r);
        synchronized (messages()) {
            return messages().letters.stream()
                    .filter(l -> l.fromUid == 0 && l.toUid == me.uid && l.visibleTo(me.uid))
                    .sorted(Comparator.comparingLong((MessageState.Letter l) -> l.sendTime).reversed())
                    .limit(PAGE_SIZE)
                    .map(l -> State.map("letterId", l.letterId, "sendUid", 0L, "otherUid", me.uid, "nickname", "System",
                            "avatar", "", "sex", 0, "userLevel", 0, "type", 0, "content", l.content,
                            "timestamp", l.sendTime, "layout", 0))
                    .collect(Collectors.toList());
        }
    }
}
