/*
 * Record screen with four tabs, each a LinearLayout with an indicator view below it. The
 * "goldtype" extra chooses between exchange wording and withdrawal wording for the title and the
 * column header. Tapping a tab shows only that tab's indicator and calls setupRecordList, which
 * gives the RecyclerView a vertical LinearLayoutManager. Pull-to-refresh and load-more are handed
 * to listener objects built with this activity.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QvkuanRecordActivity extends BaseTitleActivity implements View.OnClickListener {

    public LinearLayout ll_qkrecord_1;
    public LinearLayout ll_qkrecord_2;
    public LinearLayout ll_qkrecord_3;
    public LinearLayout ll_qkrecord_4;
    public View vv1;
    public View vv2;
    public View vv3;
    public View vv4;

    public SmartRefreshLayout refresh_qkrecord;
    public RecyclerView rcl_qvkuan_record;

    public TextView tvaasd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qvkuan_record);
        initViews();

        // tvaasd is the column header, and its text follows goldtype together with the title.
        tvaasd = findViewById(R.id.tvaasd);
        // The default of 0 means a launch without the extra shows the exchange wording; any
        // non-zero value shows the withdrawal wording.
        int goldtype= getIntent().getIntExtra("goldtype", 0);
        if(goldtype ==0 ){
            titleView.setText(getResources().getString(R.string.duihuanjilu));
            tvaasd.setText(getResources().getString(R.string.duihuanmoney));
        }else{
            titleView.setText(getResources().getString(R.string.qvkuanrecorddd));
            tvaasd.setText(getResources().getString(R.string.qvkkjinee));
        }

        ll_qkrecord_1 = findViewById(R.id.ll_qkrecord_1);
        ll_qkrecord_2 = findViewById(R.id.ll_qkrecord_2);
        ll_qkrecord_3 = findViewById(R.id.ll_qkrecord_3);
        ll_qkrecord_4 = findViewById(R.id.ll_qkrecord_4);

        vv1 = findViewById(R.id.vv1);
        vv2 = findViewById(R.id.vv2);
        vv3 = findViewById(R.id.vv3);
        vv4 = findViewById(R.id.vv4);

        refresh_qkrecord = findViewById(R.id.refresh_qkrecord);
        rcl_qvkuan_record = findViewById(R.id.rcl_qvkuan_record);

        // Refresh and load-more handling is done by these listener objects rather than in this
        // class; both receive this activity.
        refresh_qkrecord.setOnRefreshListener(new MultiCallbackHandler(this, 15));
        refresh_qkrecord.setOnLoadMoreListener(new SwitchCallbackListener(this, 16));

        ll_qkrecord_1.setOnClickListener(this);
        ll_qkrecord_2.setOnClickListener(this);
        ll_qkrecord_3.setOnClickListener(this);
        ll_qkrecord_4.setOnClickListener(this);

        int type = getIntent().getIntExtra("recordtype", 1);
    }

    /**
     * Runs on every tab tap and installs a new LinearLayoutManager each time, replacing the
     * previous one. The recordtype extra, defaulting to 1, is read, but either value gets the same
     * vertical layout.
     */
    public final void setupRecordList() {
        int type = getIntent().getIntExtra("recordtype", 1);
        if (type == 2) {
            rcl_qvkuan_record.setLayoutManager(new LinearLayoutManager(this));
        } else {
            rcl_qvkuan_record.setLayoutManager(new LinearLayoutManager(this));
        }


    }

    @Override
    public void onClick(View v) {

        // After any tab tap exactly one of vv1 to vv4 is visible. The others are INVISIBLE rather
        // than GONE, so the tab row keeps its spacing.
        int vid = v.getId();
        switch (vid) {
            case R.id.ll_qkrecord_1:
                vv1.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.INVISIBLE);
                vv3.setVisibility(View.INVISIBLE);
                vv4.setVisibility(View.INVISIBLE);
                setupRecordList();
                break;
            case R.id.ll_qkrecord_2:
                vv1.setVisibility(View.INVISIBLE);
                vv2.setVisibility(View.VISIBLE);
                vv3.setVisibility(View.INVISIBLE);
                vv4.setVisibility(View.INVISIBLE);
                setupRecordList();
                break;
            case R.id.ll_qkrecord_3:
                vv1.setVisibility(View.INVISIBLE);
                vv2.setVisibility(View.INVISIBLE);
                vv3.setVisibility(View.VISIBLE);
                vv4.setVisibility(View.INVISIBLE);
                setupRecordList();
                break;
            case R.id.ll_qkrecord_4:
                vv1.setVisibility(View.INVISIBLE);
                vv2.setVisibility(View.INVISIBLE);
                vv3.setVisibility(View.INVISIBLE);
                vv4.setVisibility(View.VISIBLE);
                setupRecordList();
                break;

        }

    }
}
