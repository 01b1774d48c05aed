/*
 * Stand-in for the app's backend: the message centre's data (official notices, system letters,
 * private letters between users), written from its callers in this app
 * (live/kotlin/code/viewmodel/MessageViewModel.kt, live/kotlin/code/entity/NoticeBean.kt and
 * UserLetterInfo.kt, com/live/fox/ui/dialog/LetterDialogFragment.java).
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessageState {
    /** Letter status as the app sends it in changeLetterStatus*: unread, read, deleted. */
    public static final int UNREAD = 0;
    public static final int READ = 1;
    public static final int DELETED = 2;

    /** An official notice, shown to every user. */
    public static final class Notice {
        public final long noticeId;
        public final String content;
        public final int type;
        public final String url;
        public final long sendTime;

        Notice(long noticeId, String content, int type, String url, long sendTime) {
            this.noticeId = noticeId;
            this.content = content;
            this.type = type;
            this.url = url;
            this.sendTime = sendTime;
        }
    }

    /** A letter: a system letter (fromUid 0) or a private letter; status is the receiver's. */
    public static final class Letter {
        public final long letterId;
        public final long fromUid;
        public final long toUid;
        public final String content;
        public final long sendTime;
        public int status = UNREAD;
        /** Users who deleted it from their own view. */
        public final Set<Long> deletedBy = new HashSet<>();

        Letter(long letterId, long fromUid, long toUid, String content, long sendTime) {
            this.letterId = letterId;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.content = content;
            this.sendTime = sendTime;
        }

        boolean visibleTo(long uid) {
            return (fromUid == uid || toUid == uid) && !deletedBy.contains(uid);
        }
    }

    public final List<Notice> notices = new ArrayList<>();
    /** Per user, the notices they have read. */
    public final Map<Long, Set<Long>> readNotices = new HashMap<>();
    public final List<Letter> letters = new ArrayList<>();
    private long nextId = 1;
    private long lastTime;

    /** A send time after every earlier one, so paging by sendTime never skips a letter. */
    private synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    public synchronized Notice addNotice(String content, int type, String url) {
        Notice n = new Notice(nextId++, content, type, url, now());
        notices.add(n);
        return n;
    }

    /** A system letter to uid. */
    public synchronized Letter addSystemLetter(long uid, String content) {
        Letter l = new Letter(nextId++, 0, uid, content, now());
        letters.add(l);
        return l;
    }

    public synchronized Letter addLetter(long fromUid, long toUid, String content) {
        Letter l = new Letter(nextId++, fromUid, toUid, content, now());
        letters.add(l);
        return l;
    }
}
