/*
 * Shows the user's live-broadcast record. It has three summary text views and a vertical list that
 * starts empty. onCreate sends one POST to the live record list endpoint, and the response goes to
 * a LiveRecordCallback that holds this activity. Row clicks go to a SwitchCallbackListener built
 * with this activity and 7.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import app.util.ApiConfig;
import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveRecordActivity extends BaseHeadActivity {

    public TextView dayNumView;
    public TextView timeNumView;
    public TextView moneyView;
    public RecyclerView recordRecycler;
    public LiveRecordAdapter adapter;
    /**
     * An untyped list kept alongside the adapter's own data, which starts as a separate empty
     * list.
     */
    public final ArrayList records = new ArrayList();
    /** Positions (as strings) of the rows the user has expanded; each tap toggles one. */
    public final ArrayList<String> selectedPositions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liverecord_activity);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitleAndPadStatusBar(getString(R.string.liveRecord), true);
        dayNumView = findViewById(R.id.tv_daynum);
        timeNumView = findViewById(R.id.tv_timenum);
        moneyView = findViewById(R.id.tv_getmoney);
        recordRecycler = findViewById(R.id.rv_);
        // The LinearLayoutManager is set, read back and then given vertical orientation.
        recordRecycler.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = (LinearLayoutManager) recordRecycler.getLayoutManager();
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new LiveRecordAdapter(this, new ArrayList<>());
        recordRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCallbackListener(this,7));
        LiveRecordCallback liveRecordCallback = new LiveRecordCallback(this);
        HashMap<String, Object> params = RequestHelper.buildParams();
        // The request is sent only once, when the activity is created. There is no paging or
        // refresh here.
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/live-client/live/record/list", params, liveRecordCallback);
    }

}
