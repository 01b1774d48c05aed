package captcha;

/**
 * Stand-in for the captcha / device-check SDK's callback, written from its callers in this app
 * (CaptchaCallback, the login and recharge ValidateCallbacks, LoginValidateCallback): the check
 * answers onValidate with a non-empty {@code validate} token when it passed, or onError.
 */
public abstract class ValidatingCallback {

    public abstract void onValidate(String result, String validate, String msg);

    public abstract void onError(int code, String msg);
}
