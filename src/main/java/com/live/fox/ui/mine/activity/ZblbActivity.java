/*
 * Lists one anchor's live-session records between two dates chosen with date pickers, with a row
 * of total views above a paged list. loadData checks the range, resets the page and the opened
 * rows on a refresh, and posts the query. ZbjlListCallback receives the result together with the
 * refresh flag. The query button restarts from page 0. Load-more goes through a
 * MultiCallbackHandler, and pull-to-refresh is disabled.
 */
package com.live.fox.ui.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.http.RequestHelper;
import app.listeners2.ItemClickListener;

/**
 * One anchor's live sessions (the "uid" extra) over a date range of less than 30 days: the totals
 * and the paged session list (10 a page, ZbjlListCallback); a tapped row opens or closes its
 * details.
 */
public class ZblbActivity extends BaseHeadActivity {

    public static final int PAGE_SIZE = 10;

    /**
     * Both the date views' text and loadData's parsing use this pattern, so any text put into
     * those views must keep it.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    public long uid;
    /**
     * Zero-based page index sent with each request; every refresh resets it to 0.
     */
    public int page = 0;
    /** Positions (as strings) of the rows shown opened; ZbjlAdapter reads them. */
    public final ArrayList<String> expandedPositions = new ArrayList<>();

    public TextView fromDateView, toDateView, emptyView;
    public TextView totalLiveTimeView, totalFfmlView, totalMlView, totalCpStatementView, totalVoiceView,
            totalRouleView, totalRouletteView, totalChatPayView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ZbjlAdapter recordAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zblb_activity);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils2.setLightMode(this, false);
        setTitle(getString(R.string.live_record));
        uid = getIntent().getLongExtra("uid", 0L);
        fromDateView = findViewById(R.id.tv_from);
        toDateView = findViewById(R.id.tv_to);
        emptyView = findViewById(R.id.tv_empty);
        totalLiveTimeView = findViewById(R.id.tv_total_time);
        totalFfmlView = findViewById(R.id.tv_total_ffml);
        totalMlView = findViewById(R.id.tv_total_ml);
        totalCpStatementView = findViewById(R.id.tv_total_cp);
        totalVoiceView = findViewById(R.id.tv_total_voice);
        totalRouleView = findViewById(R.id.tv_total_roule);
        totalRouletteView = findViewById(R.id.tv_total_roulette);
        totalChatPayView = findViewById(R.id.tv_total_chat_pay);
        recyclerView = findViewById(R.id.rv_record);
        refreshLayout = findViewById(R.id.srl_record);
        findViewById(R.id.tv_cx).setOnClickListener(this);
        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);
        // Both dates start at today, so the first query covers today.
        fromDateView.setText(DateUtils.formatDate(System.currentTimeMillis(), dateFormat));
        toDateView.setText(DateUtils.formatDate(System.currentTimeMillis(), dateFormat));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ZbjlAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new ItemClickListener(this, 10));
        // Only load-more is enabled; a new first page comes from the query button.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new MultiCallbackHandler(this, 8));
        loadData(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cx) {
            page = 0;
            loadData(true);
        } else if (id == R.id.tv_from) {
            showDatePicker(fromDateView);
        } else if (id == R.id.tv_to) {
            showDatePicker(toDateView);
        }
    }

    /** Posts uid, the range (end day included) and page; refresh replaces the list. */
    public void loadData(boolean refresh) {
        String startDate = fromDateView.getText().toString().trim();
        String endDate = toDateView.getText().toString().trim();
        // Ranges of 30 days or more are refused before any state changes. With 29 days between the
        // dates the request goes out. With 30, only a toast is shown, and page and the opened rows
        // stay as they were.
        if (Integer.parseInt(DateUtils.getDaysBetween(startDate, endDate, dateFormat)) >= 30) {
            ToastUtils.show(getString(R.string.tips_data_30));
            return;
        }
        // A refresh starts a new list, so the old page index and opened positions no longer apply.
        if (refresh) {
            page = 0;
            expandedPositions.clear();
        }
        long startTime = DateUtils.parseDate(startDate, dateFormat);
        // One day in milliseconds, 86,400,000, is added to the end date's parsed value so the
        // whole end day is covered. Equal from and to dates therefore give a 24-hour window.
        long endTime = DateUtils.parseDate(endDate, dateFormat) + 86400000L;
        showLoadingDialog();
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("page", page);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/StartRecordTotalList"),
                params, new ZbjlListCallback(this, refresh));
    }

    /**
     * The empty and content states swap the visibility of emptyView and the refresh layout, so
     * exactly one of the two is shown.
     */
    public void showEmptyView(String msg) {
        emptyView.setText(msg);
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The picker opens at today whichever view it is for, and setMaxDate blocks dates after now.
     * The chosen date goes to the given view through DatePickerListener type 1.
     */
    public void showDatePicker(TextView tv) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(this,
                AlertDialog.THEME_HOLO_DARK,
                new DatePickerListener(tv, 1),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }
}
