package lottery;

import com.live.fox.common.JsonCallback;

import java.util.HashMap;

import app.http.RequestHelper;
import app.util.ApiConfig;
import base.BaseModel;

/**
 * Requests of the room's lottery dialogs and of the agent recharge dialog.
 */
public final class LotteryModel extends BaseModel {

    /**
     * The newest draw of the game named by params' "name" (the first page of its history, newest
     * first).
     */
    public void getLatestResult(JsonCallback callback, HashMap<String, Object> params) {
        HashMap<String, Object> map = RequestHelper.buildParams();
        map.put("lotteryName", params.get("name"));
        map.put("page", 1);
        map.put("pageSize", 10);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/getLotteryResultHistoryByName",
                map, callback);
    }

    /** The agents the user can recharge through; params carry the amount ("goldCoin"). */
    public void requestAgentList(JsonCallback callback, HashMap<String, Object> params) {
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/sys/user/agent/recharge/list",
                params, callback);
    }
}
