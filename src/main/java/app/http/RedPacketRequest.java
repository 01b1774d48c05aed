/*
 * Sends a grab request for one red packet on behalf of the signed-in user.
 */
package app.http;

import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.okgo.OkGoRequestHelper;

import java.util.HashMap;

import android.support.v4.media.d_2;

public final class RedPacketRequest extends RequestHelper {

    public static void grabRedPacket(int redId, JsonCallback jsonCallback) {
        String url = d_2.n(new StringBuilder(), "/center-client/red/grabRedPacket");
        HashMap<String, Object> params = buildParams();
        // A signed-in user is required, since getUser() is dereferenced directly.
        params.put("uid", UserManager.getInstance().getUser().getUid());
        params.put("redPacketId", redId);
        String unionId = "";
        // The same params map builds the URL through buildUrlWithParams and is also sent as the
        // body.
        postJson(unionId, OkGoRequestHelper.buildUrlWithParams(url, params), params, jsonCallback);
    }
}
