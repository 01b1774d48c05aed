package com.live.fox.data.network.remoteApi;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;

import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * Rank requests of the config-driven rank screen (RankList2Fragment).
 */
public final class Api_Rank {

    private static final Api_Rank INSTANCE = new Api_Rank();

    public static Api_Rank ins() {
        return INSTANCE;
    }

    /**
     * One board's list for one period: a config child's configRankId is the board (the detail's
     * type) and its rankPeriodCode the period (rankType).
     */
    public void getRankLDetailsList(int configRankId, int code, JsonCallback<List<Rank>> callback) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("type", configRankId);
        params.put("rankType", code);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/fuse-client/rank/rank/detail", params, callback);
    }
}
