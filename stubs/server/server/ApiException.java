/*
 * Stand-in for the app's backend: an error answer (non-zero code and a message in the
 * {code, msg, data} envelope), written from the codes its callers in this app handle.
 */
package server;

public final class ApiException extends RuntimeException {
    /** Any refusal that has no code of its own. */
    public static final int FAILED = 1;
    /** Missing, unknown or replaced token; the message carries the phrase the app's helpers look for. */
    public static final int TOKEN_INVALID = 401;
    public static final int NOT_FOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;
    /** Account disabled (LoginCallback, LoginViewModel). */
    public static final int ACCOUNT_DISABLED = 993;
    /** Login from a device the account has not used (LoginCallback opens the SMS check). */
    public static final int NEW_DEVICE = 1040;
    /** Chat refused in a room (SendChatMsgCallback). */
    public static final int CHAT_REFUSED = 2017;

    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiException failed(String msg) {
        return new ApiException(FAILED, msg);
    }

    public static ApiException tokenInvalid() {
        return new ApiException(TOKEN_INVALID, "登录已失效，请重新登录");
    }
}
