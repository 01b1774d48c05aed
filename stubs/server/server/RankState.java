/*
 * Stand-in for the app's backend: what the leaderboards are computed from (gifts sent to anchors,
 * PK flagged among them; bets come from the lottery state) and the rank screen's configuration,
 * written from its callers in this app (com/live/fox/ui/rank/RankActivity.java,
 * RankDetaiActivity.java, AnchorRankActivity.java, rank2/Rank2Activity.java, RankList2Fragment.java,
 * com/live/fox/data/entity/Rank.java, RankConfigBean.java).
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RankState {

    /** One gift as sent: value in coins, pk when it was sent during a PK (it scores PK points). */
    public static final class Gift {
        public final long fromUid;
        public final long anchorId;
        public final long value;
        public final boolean pk;
        public final long time;

        public Gift(long fromUid, long anchorId, long value, boolean pk, long time) {
            this.fromUid = fromUid;
            this.anchorId = anchorId;
            this.value = value;
            this.pk = pk;
            this.time = time;
        }
    }

    public final List<Gift> gifts = new ArrayList<>();
    /** RankConfigBean list: each {children: [{configRankId, nickname, rankPeriodCode}]}. */
    public final List<Map<String, Object>> config = new ArrayList<>();

    public synchronized void addGift(long fromUid, long anchorId, long value, boolean pk, long time) {
        gifts.add(new Gift(fromUid, anchorId, value, pk, time));
    }
}
