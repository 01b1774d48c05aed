/*
 * Turns the raw OkHttp reply of an upload into one callback on the main thread. The body is read
 * on the calling thread and parsed with Gson's tree API, and then either the result or the error
 * is posted through one shared main-looper Handler.
 */
package upload;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.utils.ToastUtils;

import java.io.IOException;

import app.dispatch2.ResultCallback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reply of a file upload (HttpUtil.postRequest, EditUserInfoActivity's avatar): the {code, msg,
 * data} envelope with data as an UploadUserIconBean goes to onResult, a failed call or an unreadable
 * reply to onError; both on the main thread.
 */
public abstract class FilePathCallback implements ResultCallback<UploadUserIconBean> {
    /**
     * One Handler serves every instance, and posting through it is what moves onResult and onError
     * onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public void onError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    public abstract void onResult(int code, String msg, Object content);

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> onError(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // A missing body becomes empty text, which is not a JSON object, so the next step throws
        // and onError runs.
        String text = body == null ? "" : body.string();
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            // If the reply has no "code", get returns null and getAsInt throws a
            // NullPointerException, which the catch routes to onError.
            int code = json.get("code").getAsInt();
            JsonElement msgElement = json.get("msg");
            String msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
            JsonElement data = json.get("data");
            // Data that is absent, JSON null or not an object gives a null bean, so onResult can
            // receive null content alongside a valid code.
            UploadUserIconBean bean = data == null || !data.isJsonObject() ? null
                    : GSON.fromJson(data, UploadUserIconBean.class);
            MAIN.post(() -> onResult(code, msg, bean));
        } catch (RuntimeException e) {
            MAIN.post(() -> onError(e.getMessage()));
        }
    }
}
