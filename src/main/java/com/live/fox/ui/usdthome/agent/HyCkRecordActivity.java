/*
 * Paged record list for one member. The "type" extra, 1 by default, picks the title and column
 * label and is sent with each request. The "uid" extra names the member whose records are
 * requested. HyCkRecordCallback handles each reply, and the refresh and load-more listeners are
 * given this activity.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import app.config.SessionState;
import app.http.RequestHelper;
import app.util.ApiConfig;

import com.live.fox.R;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

public class HyCkRecordActivity extends BaseTitleActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public HyCkRecordAdapter adapter;

    public TextView typeText;

    public int page = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_ck_record);
        initViews();
        typeText = findViewById(R.id.tv_hyrecord_type);
        // 刷新布局
        refreshLayout = findViewById(R.id.refresh_hyck);
        // 列表
        recyclerView = findViewById(R.id.rcl_hyck);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HyCkRecordAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new HyCkRecordRefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new HyCkRecordLoadMoreListener(this));

        // Any type other than 1, such as 2, selects the hyqkrecord title and the qvkkjinee label;
        // a missing extra counts as 1.
        if (getIntent().getIntExtra("type", 1) == 1) {
            titleView.setText(getResources().getString(R.string.hyckrecord));
            typeText.setText(getString(R.string.chargeMoney));
        } else {
            titleView.setText(getResources().getString(R.string.hyqkrecord));
            typeText.setText(getResources().getString(R.string.qvkkjinee));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HyCkRecordAdapter();
        recyclerView.setAdapter(adapter);

        // The first load starts at page 0 and is flagged as a refresh.
        page = 0;
        loadRecords(getIntent().getIntExtra("type", 1), true);

    }

    public final void loadRecords(int type, boolean isRefresh) {

        // The member ID comes from the "uid" extra but is sent under the name belowUid.
        String belowUid = getIntent().getStringExtra("uid");

        int p = page;

        // The refresh flag is handed to the callback along with this activity; page is read now,
        // before the request is sent.
        HyCkRecordCallback callback = new HyCkRecordCallback(this, isRefresh);

        String baseUrl = ApiConfig.getBaseUrl();
        boolean isDebug = AppConstants.DEBUG;
        BaseInfo baseInfo = SessionState.userInfo;
        // The URL is the configured base URL plus a fixed path. Unlike the report requests, no uid
        // of the logged-in user is added here, only what buildParams supplies.
        String url = baseUrl + "/center-client/sys/user/ml/app/2026/asset/record/forProxy";

        HashMap<String, Object> params = RequestHelper.buildParams();

        params.put("belowUid", belowUid);
        params.put("page", p);
        params.put("type", type);

        RequestHelper.postJson("", url, params, callback);

    }


}
