package app.http;

import android.util.Patterns;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.RegisterEntity;

import java.util.HashMap;

import app.util.ApiConfig;

/**
 * Sends the verification code for login and registration to the phone number or e-mail address in
 * {@code entity.name}, with the captcha answer (verification, verify) that DeviceInfo2 gave.
 */
public final class RegisterApi {

    private RegisterApi() {
    }

    public static void register(RegisterEntity entity, JsonCallback jsonCallback) {
        String url = ApiConfig.getApiBaseUrl() + "/order/sms/config/send/vcode";
        jsonCallback.setUrlTag("send/vcode");
        HashMap<String, Object> params = RequestHelper.buildParams();
        String name = entity.getName() == null ? "" : entity.getName();
        // An e-mail address goes under "email", anything else is a phone number.
        if (Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
            params.put("email", name);
        } else {
            params.put("mobile", name);
        }
        params.put("type", entity.getType());
        params.put("verification", entity.getVerification());
        params.put("verify", entity.getVerify());
        params.put("version", entity.getVersion());
        RequestHelper.postJson("", url, params, jsonCallback);
    }
}
