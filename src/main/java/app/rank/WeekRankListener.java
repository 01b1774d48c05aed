package app.rank;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankActivity;
import com.live.fox.utils.LogUtils2;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.ApiConfig;

/**
 * The group 2 rank summary (type 2): on code 0 it parses three lists from the JSON body and passes
 * them to the today, week and month tabs of that group.
 */
public final class WeekRankListener extends JsonCallback {
    public final RankActivity activity;
    public WeekRankListener(RankActivity activity) {
        this.activity = activity;
    }
    @Override public final void onSuccess(int code, String msg, Object o) {
        String jsonStr = (String) o;
        RankActivity activity = this.activity;
        // A nonzero code shows the server message and leaves every group unchanged.
        if (code != 0) {
            activity.showToastTip(false, msg);
            return;
        }
        try {
            // All three lists are parsed before any group is set, so a failure updates none of
            // them. A missing key makes opt return null and toString throw, which lands in the
            // catch.
            JSONObject json = new JSONObject(jsonStr);
            ArrayList<Rank> bangList1 = ApiConfig.parseList(Rank[].class, json.opt("rankList1").toString());
            ArrayList<Rank> bangList2 = ApiConfig.parseList(Rank[].class, json.opt("rankList2").toString());
            ArrayList<Rank> bangList3 = ApiConfig.parseList(Rank[].class, json.opt("rankList3").toString());
            activity.group2Today.setRankList(bangList1);
            activity.group2Week.setRankList(bangList2);
            activity.group2Month.setRankList(bangList3);
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
            activity.showToastTip(false, activity.getString(R.string.jiexiWrong));
        }
    }
}
