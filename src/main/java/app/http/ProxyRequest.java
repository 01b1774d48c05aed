/*
 * Posts paged queries to the proxy service for a user's subordinate users, ten per page, built
 * with buildParams and sent through postJson. The start and end times are added only when the
 * caller's flag is set.
 */
package app.http;

import com.live.fox.common.JsonCallback;

import java.util.HashMap;

import android.support.v4.media.d_2;

public final class ProxyRequest extends RequestHelper {
    public static void getProxyUsers(String uid, boolean isOneSubLevel, int pageIndex, String incomeUid, String startTime, String endTime, JsonCallback jsonCallback) {
        String url = d_2.n(new StringBuilder(), "/proxy-client/proxyUser/queryUserList");
        HashMap<String, Object> params = buildParams();
        params.put("uid", uid);
        params.put("page", pageIndex);
        params.put("pageSize", 10);
        params.put("belowUid", incomeUid);
        // When isOneSubLevel is false, startTime and endTime are left out of the body entirely,
        // whatever their values.
        if (isOneSubLevel) {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        String unionId = "";
        postJson(unionId, url, params, jsonCallback);
    }

    public static void getProxyBelowList(String uid, int pageIndex, boolean isTwoLev, String twoBelowUid, String oneBelowUid, String startTime, String endTime, JsonCallback jsonCallback) {
        String url = d_2.n(new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowList");
        HashMap<String, Object> params = buildParams();
        params.put("uid", uid);
        params.put("page", pageIndex);
        // belowLevel is fixed at 2, and both twoBelowUid and oneBelowUid go into the map every
        // time, even when null.
        params.put("belowLevel", 2);
        params.put("twoBelowUid", twoBelowUid);
        params.put("oneBelowUid", oneBelowUid);
        // isTwoLev gates the date range the same way isOneSubLevel does in getProxyUsers.
        if (isTwoLev) {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        params.put("pageSize", 10);
        String unionId = "";
        postJson(unionId, url, params, jsonCallback);
    }
}
