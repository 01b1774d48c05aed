/*
 * Holds the signed-in user's BaseInfo in one static field and derives display values from it, each
 * getter falling back when userInfo is null or the field is empty: watermarks fall back to a new
 * empty list, the currency symbol to "₫" and the currency code to "1000". defaultParams builds a
 * fresh map whose four keys all map to empty strings.
 */
package app.config;

import android.os.Build;
import android.text.TextUtils;

import app.live.callbacks.SharedConstants;

import com.live.fox.data.entity.BaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SessionState {

    /**
     * May be null before sign-in, so every getter below checks it before reading.
     */
    public static BaseInfo userInfo;

    public static boolean devMode = false;

    static {
        String model = Build.MODEL;
    }

    public static final boolean DEBUG_FLAG = SharedConstants.FALSE;

    /**
     * 获取默认参数，各项均为空字符串。
     *
     * @return {@link HashMap} 格式的默认参数
     */
    public static HashMap defaultParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token_key", "");
        params.put("aj_login", "");
        params.put("aj_pay", "");
        params.put("aj_register", "");
        return params;
    }

    /**
     * 返回水印数据，若没有水印信息则返回空列表。
     *
     * @return 水印列表
     */
    public static List<BaseInfo.ConfigBaseWatermarks> getWatermarks() {
        // When nothing is set, a new list is made on each call, so items a caller adds to it are
        // not kept.
        return (userInfo != null && userInfo.getConfigBaseWatermarks() != null) ? userInfo.getConfigBaseWatermarks() : new ArrayList<>();
    }

    /**
     * 获取货币符号，若为空则返回默认符号。
     *
     * @return {@link String} 格式货币符号
     */
    public static String getCurrencySymbol() {
        String goldType = userInfo != null ? userInfo.getCurrencySymbol() : "";
        // A null userInfo gives "", which is empty, so the result is "₫".
        return TextUtils.isEmpty(goldType) ? "₫" : goldType;
    }

    /**
     * 获取货币，若为空则返回默认值。
     *
     * @return {@link String} 格式货币
     */
    public static String getCurrencyCode() {
        return (userInfo != null && !TextUtils.isEmpty(userInfo.getCurrency())) ? userInfo.getCurrency() : "1000";
    }

}
