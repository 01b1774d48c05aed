/*
 * Lists the user's owned car props in a RecyclerView inside a SmartRefreshLayout. The data comes
 * from one POST to the user prop/car endpoint in onCreate, handled by a CarInfoCallback that holds
 * this activity. Row clicks go to an ItemClickListener, and clicks on car_buy_avatar go to a
 * SwitchCallbackListener, both built with this activity. On destroy, requests tagged
 * "addCashAccount" are cancelled.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.Car;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.utils.okgo.OkGoRequestHelper;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.util.ApiConfig;
import app.http.RequestHelper;
import app.listeners2.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPronActivity extends BaseHeadActivity {

    public RecyclerView recyclerView;
    public MyPropAdapter propAdapter;
    public Car car;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.myProps), true);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        // Pure scroll mode keeps the overscroll bounce but turns off pull-to-refresh and
        // load-more.
        refreshLayout.setEnablePureScrollMode(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        propAdapter = new MyPropAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(propAdapter);
        propAdapter.setOnItemClickListener(new ItemClickListener(this,7));
        // Child clicks are delivered only for ids registered here, so only car_buy_avatar reaches
        // the child listener.
        propAdapter.addChildClickViewIds(R.id.car_buy_avatar);
        propAdapter.setOnItemChildClickListener(new SwitchCallbackListener(this,5));

        CarInfoCallback carInfoCallback = new CarInfoCallback(this);
        HashMap<String, Object> params = RequestHelper.buildParams();
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/user/prop/car", params, carInfoCallback);
    }

    @Override
    public final void onDestroy() {
        // Cancels pending OkGo requests that carry the "addCashAccount" tag, before the superclass
        // teardown runs.
        OkGoRequestHelper.Holder.INSTANCE.cancelTag("addCashAccount");
        super.onDestroy();
    }
}
