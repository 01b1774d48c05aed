/*
 * Posts JSON requests to the live service to fetch the live list and to stop a stream. Each call
 * starts from buildParams, adds its own fields and goes through postJson with an empty union id.
 */
package app.http;

import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;

import java.util.HashMap;

import android.support.v4.media.d_2;

public final class LiveRequest extends RequestHelper {

    public static void getLiveList(int type, JsonCallback jsonCallback) {
        jsonCallback.setUrlTag("1529/list");
        String url = d_2.n(new StringBuilder(), "/live-client/live/new/4231/1529/list");
        HashMap<String, Object> params = buildParams();
        params.put("type", type);
        // A missing user is sent as uid 0 rather than leaving the field out.
        params.put("uid", UserManager.getInstance().getUser() == null ? 0 : UserManager.getInstance().getUser().getUid());
        String unionId = "";
        postJson(unionId, url, params, jsonCallback);
    }

    public static void stopLive(long anchorId, long liveId, JsonCallback jsonCallback) {
        String url = d_2.n(new StringBuilder(), "/live-client/live/stop");
        HashMap<String, Object> param = buildParams();
        param.put("anchorId", anchorId);
        param.put("liveId", liveId);
        // Both stop calls always send isKick as false.
        param.put("isKick", false);
        String unionId = "";
        postJson(unionId, url, param, jsonCallback);
    }

    /**
     * Same body as stopLive, sent to the OBS stop path.
     */
    public static void stopObsLive(long anchorId, long liveId, JsonCallback jsonCallback) {
        String url = d_2.n(new StringBuilder(), "/live-client/obs/live/stop");
        HashMap<String, Object> param = buildParams();
        param.put("anchorId", anchorId);
        param.put("liveId", liveId);
        param.put("isKick", false);
        String unionId = "";
        postJson(unionId, url, param, jsonCallback);
    }


}
