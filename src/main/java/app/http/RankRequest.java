/*
 * Posts a rank list query for one type to the fuse service. It reaches RequestHelper's helpers
 * through static imports instead of extending it.
 */
package app.http;

import com.live.fox.common.JsonCallback;

import java.util.HashMap;

import android.support.v4.media.d_2;

import static app.http.RequestHelper.buildParams;
import static app.http.RequestHelper.postJson;

public final class RankRequest {
    public static void getRankList(int type, JsonCallback json) {
        String url = d_2.n(new StringBuilder(), "/fuse-client/rank/list");
        String unionId = "";
        HashMap<String, Object> params = buildParams();
        params.put("type", type);
        postJson(unionId, url, params, json);
    }
}
