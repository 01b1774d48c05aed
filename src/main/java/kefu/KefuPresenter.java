package kefu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Kefu;
import com.live.fox.utils.LogUtils2;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;
import mvp.BasePresenter;
import tools.RequestFactory;

/**
 * Presenter of the customer-service screen: loads the channels and opens the one tapped (a web
 * page, or a QQ chat).
 */
public class KefuPresenter extends BasePresenter implements KefuPresenterContract {

    /** The channel list. The app's own path is not in the sources; this is the stand-in's. */
    public static final String KEFU_LIST_PATH = "/config-client/config/kefu";

    public KefuPresenter(KefuView view) {
        super(view);
    }

    @Override
    public void loadKefuList() {
        JsonCallback<List<Kefu>> callback = new JsonCallback<List<Kefu>>() {
            @Override
            public void onSuccess(int code, String msg, List<Kefu> data) {
                // The screen may be gone by the time the answer comes.
                if (code == 0 && data != null && view != null) {
                    ((KefuView) view).showKefuList(data);
                }
            }
        };
        callback.setUrlTag("kefuList");
        GetRequest<Object> request = RequestFactory.get(ApiConfig.getBaseUrl() + KEFU_LIST_PATH, "");
        request.headers(RequestHelper.buildHeaders());
        request.execute(callback);
    }

    @Override
    public void openUrl(String url) {
        if (view instanceof Context) {
            ApiConfig.openUrl((Context) view, url);
        }
    }

    @Override
    public void openChat(Context context, String customId) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + customId + "&version=1"));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils2.log("openChat: QQ is not installed");
        }
    }
}
