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
    /**
     * RankConfigBean list, one board a page: {children: [{configRankId, nickname, rankPeriodCode}]};
     * configRankId is the board's page type and rankPeriodCode its period (rank/rank/detail's type
     * and rankType). By default the four boards with today, this week and this month.
     */
    public final List<Map<String, Object>> config = new ArrayList<>();

    public RankState() {
        for (int type = RankService.CHARM; type <= RankService.TURNOVER; type++) {
            List<Map<String, Object>> children = new ArrayList<>();
            children.add(State.map("configRankId", type, "nickname", "Today", "rankPeriodCode", String.valueOf(RankService.TODAY)));
            children.add(State.map("configRankId", type, "nickname", "This week", "rankPeriodCode", String.valueOf(RankService.WEEK)));
            children.add(State.map("configRankId", type, "nickname",
                    type == RankService.CONTRIBUTION ? "All time" : "This month", "rankPeriodCode", String.valueOf(RankService.MONTH)));
            config.add(State.map("children", children));
        }
    }

    public synchronized void addGift(long fromUid, long anchorId, long value, boolean pk, long time) {
        gifts.add(new Gift(fromUid, anchorId, value, pk, time));
    }
}
