/*
 * Sends profile requests to the center service: one files a report against another user, the other
 * changes one profile field at a time. Both use buildParams and postJson with an empty union id.
 */
package app.http;

import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.StringUtils;

import java.util.HashMap;

import android.support.v4.media.d_2;
import app.util.ApiConfig;

public final class UserInfoRequest extends RequestHelper {

    public static void addExpose(String exposeDetail, String exposeImg, long exposeTypeId, long exposedUid, JsonCallback jsonCallback) {
        String url = ApiConfig.getCenterBaseUrl() + "/center-client/expose/center/add";
        String unionId = "";
        jsonCallback.setUrlTag("/center-client/expose/center/add");
        HashMap<String, Object> params = buildParams();
        params.put("exposeDetail", exposeDetail);
        params.put("exposeImg", exposeImg);
        params.put("exposeTypeId", exposeTypeId);
        // The reporter is the signed-in user, so one must be logged in.
        params.put("exposeUid", UserManager.getInstance().getUser().getUid());
        params.put("exposedUid", exposedUid);
        postJson(unionId, url, params, jsonCallback);
    }

    public static void modifyUserInfo(int type, Object arg, JsonCallback jsonCallback) {
        String url = d_2.n(new StringBuilder(), "/center-client/sys/user/modify/user/info");
        HashMap<String, Object> param = buildParams();
        // type picks the field: 1 avatar, 2 nickname, 3 sex, 4 signature; any other type posts
        // only the base params.
        switch (type) {
            case 1:
                // arg must not be null for any listed type, since toString is called on it; an
                // empty value is skipped but the request is still sent.
                if (!StringUtils.isEmpty(arg.toString())) {
                    param.put("avatar", arg);
                }
                break;
            case 2:
                if (!StringUtils.isEmpty(arg.toString())) {
                    param.put("nickname", arg);
                }
                break;
            case 3:
                // arg must parse as an integer or parseInt throws; "1" is added, while "-1" is
                // dropped and the request goes out without sex.
                if (Integer.parseInt(arg.toString()) >= 0) {
                    param.put("sex", arg);
                }
                break;
            case 4:
                if (!StringUtils.isEmpty(arg.toString())) {
                    param.put("signature", arg);
                }
                break;
            default:
                break;
        }
        String unionId = "";
        postJson(unionId, url, param, jsonCallback);
    }
}
