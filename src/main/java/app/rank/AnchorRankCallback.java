package app.rank;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.AnchorRankActivity;

import java.util.ArrayList;

/**
 * Handles one anchor's contributor list: on code 0 the list goes to both tabs (today and month),
 * which the single request feeds; any other code shows the server message.
 */
public final class AnchorRankCallback extends JsonCallback<ArrayList<Rank>> {
    public final AnchorRankActivity activity;

    public AnchorRankCallback(AnchorRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, ArrayList<Rank> data) {
        if (code != 0) {
            activity.showToastTip(false, msg);
            return;
        }
        // A null list is shown as an empty one.
        ArrayList<Rank> rankList = data == null ? new ArrayList<>() : data;
        activity.todayFragment.setRankList(rankList);
        activity.monthFragment.setRankList(rankList);
    }
}
