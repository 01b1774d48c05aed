/*
 * Lists the agent's members in pages, filtered by member ID and by a date range held in two
 * calendars. onCreate trims the start calendar to midnight on the first of the month, wires the
 * list, the refresh and load-more listeners and the filter panel, then loads page 0 without the
 * range. The filter icon toggles the panel; opening it writes both dates into the labels and the
 * range text. Submit turns the range on when that text is non-empty, goes back to page 0 and
 * reloads. The two static picker builders share buildPicker and draw the date wheels into frames
 * on the page.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.ProxyRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The agent's own members, a page of 10 at a time, with a filter panel (member ID and a date
 * range picked on two inline wheels). A row opens HuiyuanDetailActivity.
 */
public class MyHuiyuanActivity extends BaseTitleActivity implements View.OnClickListener {
    public LinearLayout ll_myhy_top;
    public EditText et_top_userid;
    public ImageView iv_top_hyid;
    public RelativeLayout rl_top_time;
    public TextView timeText;
    public Button bt_top_submit, bt_top_chingzhi;
    public LinearLayout ll_tzjl_dtaataa;
    public RelativeLayout startDateLayout, endDateLayout;
    public TextView startDateText, endDateText;
    public FrameLayout startTimeLayout, endTimeLayout;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MyHuiyuanAdapter adapter;

    public TimePickerView startTimePicker, endTimePicker;
    /** The range's start (the first day of this month at first) and end (today at first). */
    public final Calendar monthStartCalendar = Calendar.getInstance();
    public final Calendar todayCalendar = Calendar.getInstance();

    /**
     * The page sent with each request; submit sets it back to 0, and loadData itself never changes
     * it.
     */
    public int pageIndex = 0;
    /** The date range is sent only after a submit; reset clears it again. */
    public boolean withRange = false;
    /**
     * Whether the filter panel is showing; the filter icon flips it and submit clears it.
     */
    public boolean showFilter = false;

    public final String formatDate(Date date) {
        // Date only, in the default time zone; the time part of the calendars is not shown.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** Builds the start-date wheels in frame, between 1970 and the chosen end date. */
    public static void showEndTimePicker(MyHuiyuanActivity activity, FrameLayout frame) {
        Calendar min = Calendar.getInstance();
        // Month index 0 is January. Only year, month and day are set, so hour, minute and second
        // keep the current clock time.
        min.set(1970, 0, 1);
        activity.startTimePicker = buildPicker(activity, frame, activity.monthStartCalendar, min,
                activity.todayCalendar);
        activity.startTimePicker.setCancelable(false);
    }

    /** Builds the end-date wheels in frame, between the chosen start date and now. */
    public static void showStartTimePicker(MyHuiyuanActivity activity, FrameLayout frame) {
        // The upper bound is the moment the picker is built, not a fixed day.
        activity.endTimePicker = buildPicker(activity, frame, activity.todayCalendar,
                activity.monthStartCalendar, Calendar.getInstance());
        activity.endTimePicker.setCancelable(false);
    }

    private static TimePickerView buildPicker(MyHuiyuanActivity activity, FrameLayout frame, Calendar date,
                                              Calendar min, Calendar max) {
        PickerOptions config = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        config.context = activity;
        config.layoutRes = R.layout.pickerview_custom_time;
        // Chosen by identity: only the start calendar object gets the load-more class, and any
        // other date gets the refresh class.
        config.timeSelectChangeListener = date == activity.monthStartCalendar
                ? new MyHuiyuanDateLoadMoreListener(activity) : new MyHuiyuanDateRefreshListener(activity);
        // Only the year, month and day wheels show; hours, minutes and seconds are hidden.
        config.type = new boolean[]{true, true, true, false, false, false};
        config.dividerColor = Color.DKGRAY;
        config.textSize = 14;
        config.textContentCancel = activity.getString(R.string.button_cancel);
        config.textContentConfirm = activity.getString(R.string.button_confirm);
        config.date = date;
        config.startDate = min;
        config.endDate = max;
        // decorView with isDialog false places the wheels inside the given frame on the page
        // instead of in a pop-up.
        config.decorView = frame;
        config.isDialog = false;
        return new TimePickerView(config);
    }

    /** refresh replaces the list from page 0; otherwise the next page is appended. */
    public final void loadData(boolean refresh, boolean showLoading) {
        // Without a logged-in user it returns before the loading dialog, so nothing needs hiding.
        if (!UserManager.isLogin()) {
            return;
        }
        if (showLoading) {
            showLoadingDialog();
        }
        String uid = String.valueOf(UserManager.getUser().getUid());
        // Both ends are sent as epoch milliseconds in text. For example, a screen created on the
        // 17th at 15:42 sends a start of the 1st at 00:00 and an end of the 17th at 15:42.
        String startTime = String.valueOf(monthStartCalendar.getTime().getTime());
        String endTime = String.valueOf(todayCalendar.getTime().getTime());
        // A refresh uses the one-argument callback; a next page also passes false.
        MyHuiyuanCallback callback = refresh ? new MyHuiyuanCallback(this) : new MyHuiyuanCallback(this, false);
        // Start and end are passed on every call, with withRange passed next to them.
        ProxyRequest.getProxyUsers(uid, withRange, pageIndex, et_top_userid.getText().toString(),
                startTime, endTime, callback);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_base_right_nei) {
            if (showFilter) {
                ll_myhy_top.setVisibility(View.GONE);
            } else {
                ll_myhy_top.setVisibility(View.VISIBLE);
                // Opening the panel shows the current range and fills the range text, so a submit
                // right after opening filters by date.
                startDateText.setText(formatDate(monthStartCalendar.getTime()));
                endDateText.setText(formatDate(todayCalendar.getTime()));
                timeText.setText(formatDate(monthStartCalendar.getTime()) + "~" + formatDate(todayCalendar.getTime()));
            }
            showFilter = !showFilter;
        } else if (id == R.id.iv_top_hyid) {
            et_top_userid.setText("");
        } else if (id == R.id.rl_top_time) {
            ll_tzjl_dtaataa.setVisibility(View.VISIBLE);
        } else if (id == R.id.bt_top_chingzhi) {
            // Reset only clears the filter state; it neither reloads nor closes the panel.
            withRange = false;
            et_top_userid.setText("");
            timeText.setText("");
        } else if (id == R.id.bt_top_submit) {
            // Submit needs a range or a member ID; with both empty it shows the tip and keeps the
            // panel open.
            if (timeText.getText().toString().equals("") && et_top_userid.getText().toString().equals("")) {
                ToastUtils.show(getString(R.string.identification));
                return;
            }
            // The range counts only while its text is non-empty, so after reset a submit by ID
            // alone goes without dates.
            withRange = !timeText.getText().toString().equals("");
            pageIndex = 0;
            loadData(true, true);
            ll_myhy_top.setVisibility(View.GONE);
            showFilter = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_huiyuan);
        initViews();
        titleView.setText(getString(R.string.agent_my_members));
        rightInnerIcon.setVisibility(View.VISIBLE);
        rightInnerIcon.setBackgroundResource(R.drawable.shllop);
        // Trims the start to 00:00:00.000 on day 1 before the labels or the first load read it.
        monthStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
        monthStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        monthStartCalendar.set(Calendar.MINUTE, 0);
        monthStartCalendar.set(Calendar.SECOND, 0);
        monthStartCalendar.set(Calendar.MILLISECOND, 0);

        ll_myhy_top = findViewById(R.id.ll_myhy_top);
        et_top_userid = findViewById(R.id.et_top_userid);
        iv_top_hyid = findViewById(R.id.iv_top_hyid);
        rl_top_time = findViewById(R.id.rl_top_time);
        timeText = findViewById(R.id.tv_top_time);
        bt_top_submit = findViewById(R.id.bt_top_submit);
        bt_top_chingzhi = findViewById(R.id.bt_top_chingzhi);
        ll_tzjl_dtaataa = findViewById(R.id.ll_tzjl_dtaataa);
        startDateLayout = findViewById(R.id.rl_tzjl_startdate);
        startDateText = findViewById(R.id.tv_tzjl_startdate);
        startTimeLayout = findViewById(R.id.fl_starttime);
        endDateLayout = findViewById(R.id.rl_tzjl_enddate);
        endDateText = findViewById(R.id.tv_tzjl_enddate);
        endTimeLayout = findViewById(R.id.fl_endtime);
        refreshLayout = findViewById(R.id.refresh_myhuiyuan);
        recyclerView = findViewById(R.id.rcl_myhuiyuan);

        // Pull-to-refresh and load-more use the same listener classes that the date wheels get in
        // buildPicker.
        refreshLayout.setOnRefreshListener(new MyHuiyuanDateRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MyHuiyuanDateLoadMoreListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyHuiyuanAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyHuiyuanItemClickListener(this));

        startDateLayout.setOnClickListener(new MyHuiyuanPanelClickListener(this));
        endDateLayout.setOnClickListener(new MyHuiyuanSecondPanelClickListener(this));
        rightInnerIcon.setOnClickListener(this);
        iv_top_hyid.setOnClickListener(this);
        rl_top_time.setOnClickListener(this);
        bt_top_submit.setOnClickListener(this);
        bt_top_chingzhi.setOnClickListener(this);

        // First load: page 0, no range, empty member ID.
        loadData(true, true);
    }
}
