/*
 * Logs the result of joining a chat room through the Tencent IM SDK callback. A failure logs the
 * error code and message, and a success logs a fixed line. The BigInteger constructor checks both
 * arrays and keeps nothing from them, and the no-argument constructor does nothing.
 */
package app.lottery.bet;

import app.listeners2.LogMessageUtil;
import com.live.fox.utils.LogUtils2;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.math.BigInteger;

public final class ChatroomJoinCallback implements V2TIMCallback {

    /**
     * @param v1 this array must consist of exactly 2 (non-null) values
     * @param v2 this array must also consist of exactly 2 (non-null) values
     */
    public ChatroomJoinCallback(final BigInteger[] v1, final BigInteger[] v2) {
        requireExactlyTwo(v1, "v1");
        requireExactlyTwo(v2, "v2");
        final BigInteger p = v1[0];
        final BigInteger a = v1[1];
        final BigInteger b = v2[0];
        final BigInteger c = v2[1];
    }

    /**
     * Throws IllegalArgumentException naming the parameter when the array does not hold exactly 2
     * elements or either element is null. A null array fails at v.length with a
     * NullPointerException.
     */
    public static void requireExactlyTwo(final BigInteger[] v, final String paramName) {
        if (v.length != 2 || v[0] == null || v[1] == null) {
            throw new IllegalArgumentException("'" + paramName + "' must consist of exactly 2 (non-null) values");
        }
    }

    public ChatroomJoinCallback() {
    }

    @Override
    public void onError(final int i, final String s) {
        LogUtils2.log(LogMessageUtil.format("Join Chatroom fail in LotteryBetActivity: code ->", i, " message ->", s));
    }

    @Override
    public void onSuccess() {
        LogUtils2.log("Join Chatroom success in LotteryBetActivity");
    }
}
