package kefu;

import android.content.Context;
import android.content.Intent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Kefu;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.http.ConfigRequest;
import app.util.ApiConfig;
import live.kotlin.code.activity.ChatDetailActivity;
import live.kotlin.code.entity.UserLetterInfo;
import mvp.BasePresenter;

/**
 * Loads the customer-service entries from config-client and opens the one tapped: a type-2
 * entry's page in the browser flow of ApiConfig.openUrl, any other a private chat with its
 * customId.
 */
public final class KefuPresenter extends BasePresenter implements KefuPresenterContract {

    public KefuPresenter(KefuView view) {
        super(view);
    }

    @Override
    public void loadKefuList() {
        String url = ApiConfig.getBaseUrl() + "/config-client/config/kefu";
        ConfigRequest.InstanceHolder.INSTANCE.requestGet(url, new JsonCallback<List<Kefu>>() {
            @Override
            public void onSuccess(int code, String msg, List<Kefu> data) {
                // The screen may be gone by the time the answer comes (its view is cleared then).
                if (!(view instanceof KefuView)) {
                    return;
                }
                if (code != 0) {
                    ToastUtils.showShort(msg);
                    return;
                }
                ((KefuView) view).showKefuList(data == null ? new ArrayList<>() : data);
            }
        });
    }

    @Override
    public void openUrl(String url) {
        if (view instanceof Context) {
            ApiConfig.openUrl((Context) view, url);
        }
    }

    @Override
    public void openChat(Context context, String customId) {
        long uid;
        try {
            uid = Long.parseLong(customId);
        } catch (NumberFormatException e) {
            return;
        }
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("info", new UserLetterInfo(null, null, null, null, uid, null, null, null, null));
        context.startActivity(intent);
    }
}
