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
 * A rank group's summary: on code 0 it parses one list per tab from the JSON body (key rankList1,
 * rankList2, ... in the order of {@link #tabs()}) and passes each to its tab.
 */
public abstract class RankGroupListener extends JsonCallback {
    public final RankActivity activity;
    protected RankGroupListener(RankActivity activity) {
        this.activity = activity;
    }
    /** The group's tabs in the order of their list keys. */
    protected abstract RankFragment[] tabs();
    @Override public final void onSuccess(int code, String msg, Object o) {
        String jsonStr = (String) o;
        RankActivity activity = this.activity;
        // A nonzero code shows the server message and leaves every group unchanged.
        if (code != 0) {
            activity.showToastTip(false, msg);
            return;
        }
        try {
            // All lists are parsed before any tab is set, so a failure updates none of them. A
            // missing key makes opt return null and toString throw, which lands in the catch.
            JSONObject json = new JSONObject(jsonStr);
            RankFragment[] tabs = tabs();
            ArrayList<ArrayList<Rank>> lists = new ArrayList<>();
            for (int i = 0; i < tabs.length; i++) {
                lists.add(ApiConfig.parseList(Rank[].class, json.opt("rankList" + (i + 1)).toString()));
            }
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setRankList(lists.get(i));
            }
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
            activity.showToastTip(false, activity.getString(R.string.jiexiWrong));
        }
    }
}
