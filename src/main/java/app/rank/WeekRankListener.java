package app.rank;

import com.live.fox.ui.rank.RankActivity;

/** The group 2 rank summary (type 2): today, week and month. */
public final class WeekRankListener extends RankGroupListener {
    public WeekRankListener(RankActivity activity) {
        super(activity);
    }
    @Override protected RankFragment[] tabs() {
        return new RankFragment[] {activity.group2Today, activity.group2Week, activity.group2Month};
    }
}
