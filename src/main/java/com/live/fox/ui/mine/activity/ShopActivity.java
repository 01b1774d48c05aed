/*
 * Shows the prop shop. Its list is filled by a GET to the config server's prop endpoint, which is
 * handled by ShopPropCallback. Clicks on a row's buy button or avatar go to a
 * SwitchCallbackListener built with this activity and 6. The static start helper sets the global
 * fullscreen flag before launching the screen.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Gift;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.config.AppConstants;
import app.http.RequestHelper;
import app.util.ApiConfig;
import tools.RequestFactory;
import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseHeadActivity {
    public static void start(Context context) {
        // The flag is set before startActivity, so it is already in place when the new screen is
        // created.
        AppConstants.fullscreen = true;
        context.startActivity(new Intent(context, ShopActivity.class));
    }

    public RecyclerView recyclerView;
    public ShopGiftAdapter shopAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.shoppingmall), true);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        refreshLayout.setEnablePureScrollMode(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        shopAdapter = new ShopGiftAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(shopAdapter);
        // Both ids must be registered, or their clicks never reach the child-click listener.
        shopAdapter.addChildClickViewIds(R.id.car_buy, R.id.car_buy_avatar);
        shopAdapter.setOnItemChildClickListener(new SwitchCallbackListener(this,6));

        JsonCallback<List<Gift>> giftListCallback = new ShopPropCallback(this);
        // Uses the config server URL, not the base URL used for POST requests elsewhere.
        String url = ApiConfig.getConfigUrl() + "/config-client/config/prop";
        // Tags the callback with "/prop" before the request runs.
        giftListCallback.setUrlTag("/prop");
        HttpHeaders headers = RequestHelper.buildHeaders();
        // The request is built with an empty tag. The common headers are attached before execute,
        // and the response is delivered to giftListCallback.
        Request request = (GetRequest) RequestFactory.newGetRequest(url, "");
        request.headers(headers);
        request.execute(giftListCallback);
    }
}
