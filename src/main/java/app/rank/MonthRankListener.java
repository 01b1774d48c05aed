package app.rank;

import com.live.fox.ui.rank.RankActivity;

/** The group 3 rank summary (type 3): today, week and month. */
public final class MonthRankListener extends RankGroupListener {
    public MonthRankListener(RankActivity activity) {
        super(activity);
    }
    @Override protected RankFragment[] tabs() {
        return new RankFragment[] {activity.group3Today, activity.group3Week, activity.group3Month};
    }
}
