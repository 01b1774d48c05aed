package app.rank;

import com.live.fox.ui.rank.RankActivity;

/**
 * The group 1 rank summary (type 1): rankList1 today, rankList2 week, rankList3 month, rankList4
 * yesterday, as RankActivity gives them to RankFragment.newInstance.
 */
public final class DailyRankListener extends RankGroupListener {
    public DailyRankListener(RankActivity activity) {
        super(activity);
    }
    @Override protected RankFragment[] tabs() {
        return new RankFragment[] {activity.group1Today, activity.group1Week, activity.group1Month, activity.group1Yesterday};
    }
}
