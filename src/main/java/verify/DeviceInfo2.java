package verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import captcha.ValidatingCallback;

/**
 * Stand-in for the captcha / device-check SDK, written from its callers in this app
 * (LoginViewModel.sendVerifyCode, LoginByPwdFragment, LoginValidateCallback, PhoneActivity,
 * RechargeActionClickListener). There is no challenge to show here: each check passes and hands
 * the callback a fresh token on the main thread, which the app then sends with its SMS or recharge
 * request. The last token is kept as {@code verify}, the device answer as {@code device}.
 */
public final class DeviceInfo2 {

    private static final DeviceInfo2 INSTANCE = new DeviceInfo2();

    /** The device value of the last passed check (set by LoginValidateCallback). */
    public String device = "";
    /** The token of the last passed check. */
    public String verify = "";
    /** The kind of the last check: "1" for a verification check. */
    public String verification = "";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public static DeviceInfo2 instance() {
        return INSTANCE;
    }

    /** Runs the check before a verification code is sent. */
    public void verify(Context context, boolean showLoading, ValidatingCallback callback) {
        pass("1", callback);
    }

    /** Runs the check before a recharge is submitted. */
    public void check(Context context, boolean showLoading, ValidatingCallback callback) {
        pass("2", callback);
    }

    /** Runs the check before the agent screen's SMS code is sent. */
    public void sendSmsCode(Context context, boolean showLoading, ValidatingCallback callback) {
        pass("3", callback);
    }

    private void pass(String kind, ValidatingCallback callback) {
        String token = UUID.randomUUID().toString().replace("-", "");
        verification = kind;
        verify = token;
        handler.post(() -> callback.onValidate(kind, token, ""));
    }
}
