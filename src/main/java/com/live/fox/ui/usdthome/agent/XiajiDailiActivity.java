/*
 * Shows the current user's first- and second-level downline agents in two tabbed lists. Each tab
 * has its own collapsible filter panel with user-id fields and a start/end date range. Clicks go
 * through onClick, which toggles panels, clears or applies filters and switches tabs. Applying a
 * filter sets ifflag or ifflag1, and requestProxyList then reads the matching level's page
 * counter, flag, id text and date calendars to build the request. The date pickers are built
 * inside their frames, each range bounded by the other picker's calendar, and onCreate wires the
 * views, listeners and adapters before loading level one.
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

import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bigkoo.pickerview.configure.PickerOptions;
import app.http.ProxyRequest;
import app.http.RequestHelper;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class XiajiDailiActivity extends BaseTitleActivity implements View.OnClickListener {

    public LinearLayout ll_myhy_top;
    public RelativeLayout rl_top_time;
    public TextView tv_top_time;
    public FrameLayout fl_starttime;

    public EditText et_top_userid;
    public ImageView iv_top_hyid;
    public Button bt_top_submit, bt_top_chingzhi;

    public RelativeLayout rl_tzjl_startdate, rl_tzjl_enddate;
    public TextView tv_tzjl_startdate, tv_tzjl_enddate;
    public FrameLayout fl_endtime;
    public LinearLayout ll_tzjl_dtaataa;
    public SmartRefreshLayout refresh_myhuiyuan;
    public RecyclerView rcl_myhuiyuan;

    public LinearLayout ll_myhy_top1;
    public EditText et_top_userid1;
    public ImageView iv_top_hyid1;
    public EditText et_top_userid21;
    public ImageView iv_top_hyid21;
    public RelativeLayout rl_top_time1;
    public TextView tv_top_time1;
    public Button bt_top_submit1, bt_top_chingzhi1;

    public RelativeLayout rl_tzjl_startdate1, rl_tzjl_enddate1;
    public TextView tv_tzjl_startdate1, tv_tzjl_enddate1;
    public FrameLayout fl_starttime1;
    public FrameLayout fl_endtime1;
    public LinearLayout ll_tzjl_dtaataa1;
    public SmartRefreshLayout refresh_myhuiyuan1;
    public RecyclerView rcl_myhuiyuan1;

    public TextView tv_dailinum, tv_dailinum1;
    public LinearLayout ll_xianshione, ll_xianshitwo;
    public TextView tv_one, tv_two;
    /** The value the page counters start from. */
    public static final int INITIAL_STATE = 0;
    /**
     * Page index sent with level-one requests. Nothing in this class resets it, unlike page1,
     * which the tab-two click zeroes.
     */
    public int page = 0;
    /**
     * Page index sent with level-two requests; it is set to 0 whenever the second tab is clicked,
     * just before that tab's request.
     */
    public int page1 = 0;
    // whether the first-level filter panel is shown
    public boolean showFilter = false;
    // whether the second-level filter panel is shown
    public boolean showFilter1 = false;
    /**
     * True while the level-two tab is active; the top-bar toggle uses it to choose which filter
     * panel to open or close.
     */
    public boolean ifTwo = false;
    /**
     * Passed on to ProxyRequest with level-two requests; a valid submit1 sets it and reset1 clears
     * it.
     */
    public boolean ifflag1 = false;
    /**
     * When true, level-one requests carry startTime and endTime; a valid submit sets it and reset
     * clears it.
     */
    public boolean ifflag = false;
    public TimePickerView startPicker, endPicker, startPicker1, endPicker1;

    public XiaDlOneAdapter frDlOneAdapter;
    public XiaDlTwoAdapter frDlTwoAdapter;
    /**
     * The four selection calendars are final and created with the activity, so each starts at the
     * current moment and is never null when the picker builders read it as a range bound.
     */
    public final Calendar endDate = Calendar.getInstance();
    public final Calendar startDate1 = Calendar.getInstance();
    public final Calendar startDate = Calendar.getInstance();
    public final Calendar endDate1 = Calendar.getInstance();
    /**
     * Range bounds handed to the pickers; each builder replaces its own pair, so they hold the
     * values of the last build.
     */
    public Calendar startRangeMin;
    public Calendar startRangeMax;
    public Calendar endRangeMin;
    public Calendar endRangeMax;
    public Calendar startRangeMin1;
    public Calendar startRangeMax1;
    public Calendar endRangeMin1;
    public Calendar endRangeMax1;

    /**
     * Creates a new formatter on each call and formats as yyyy-MM-dd, using the default locale and
     * time zone.
     */
    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    // End-date picker of the first-level filter, limited to the selected start date and today
    public final void showEndPicker(FrameLayout view) {
        // The maximum is the current moment, so no end date after now can be picked. The branch
        // below makes endRangeMin the startDate object itself, not a copy.
        endRangeMax = Calendar.getInstance();
        endRangeMin = Calendar.getInstance();
        if (startDate != null) {
            endRangeMin = startDate;
        } else {
            endRangeMin.set(1970, 0, 1);
        }
        com.google.android.exoplayer2.extractor.flv.a_2 selectListener = new com.google.android.exoplayer2.extractor.flv.a_2(26);
        PickerOptions config = new PickerOptions(2);
        config.context = this;
        config.timeSelectListener = selectListener;
        com.google.firebase.crashlytics.internal.send.a_2 customListener = new com.google.firebase.crashlytics.internal.send.a_2(24);
        config.layoutRes = R.layout.pickerview_custom_time;
        config.customListener = customListener;
        config.timeSelectChangeListener = new AgentDateLoadMoreListener(this, 2);
        // Only the year, month and day wheels are shown; hour, minute and second stay hidden, and
        // every unit label is blank.
        config.type = new boolean[]{true, true, true, false, false, false};
        config.dividerColor = Color.DKGRAY;
        config.labelYear = "";
        config.labelMonth = "";
        config.labelDay = "";
        config.labelHours = "";
        config.labelMins = "";
        config.labelSeconds = "";
        config.textSize = 14;
        // The wheel opens on endDate and is clamped between the chosen start date and now.
        config.date = endDate;
        config.textContentCancel = getString(R.string.button_cancel);
        config.textContentConfirm = getString(R.string.button_confirm);
        config.startDate = endRangeMin;
        config.endDate = endRangeMax;
        // The picker is laid out inside the given frame rather than as a dialog, with zero offset,
        // and setCancelable(false) turns off cancel dismissal.
        config.decorView = view;
        config.offset = 0;
        config.isDialog = false;
        endPicker = new TimePickerView(config);
        endPicker.setCancelable(false);
    }

    // End-date picker of the second-level filter, limited to the selected start date and today
    public final void showEndPicker1(FrameLayout view) {
        // This is the same bounding as showEndPicker, applied to the level-two calendars: the
        // minimum is the startDate1 object itself and the maximum is now.
        endRangeMax1 = Calendar.getInstance();
        endRangeMin1 = Calendar.getInstance();
        if (startDate1 != null) {
            endRangeMin1 = startDate1;
        } else {
            endRangeMin1.set(1970, 0, 1);
        }
        com.google.firebase.crashlytics.internal.send.a_2 selectListener = new com.google.firebase.crashlytics.internal.send.a_2(25);
        PickerOptions config = new PickerOptions(2);
        config.context = this;
        config.timeSelectListener = selectListener;
        com.google.android.exoplayer2.extractor.flv.a_2 customListener = new com.google.android.exoplayer2.extractor.flv.a_2(27);
        config.layoutRes = R.layout.pickerview_custom_time;
        config.customListener = customListener;
        config.timeSelectChangeListener = new AgentDateRefreshListener(this, 3);
        config.type = new boolean[]{true, true, true, false, false, false};
        config.labelYear = "";
        config.labelMonth = "";
        config.labelDay = "";
        config.labelHours = "";
        config.labelMins = "";
        config.labelSeconds = "";
        config.dividerColor = Color.DKGRAY;
        config.textSize = 14;
        config.textContentCancel = getString(R.string.button_cancel);
        config.textContentConfirm = getString(R.string.button_confirm);
        // Opens on endDate1; initDateRange rebuilds this picker from it each time the level-two
        // panel opens.
        config.date = endDate1;
        config.startDate = endRangeMin1;
        config.endDate = endRangeMax1;
        config.decorView = view;
        config.offset = 0;
        config.isDialog = false;
        endPicker1 = new TimePickerView(config);
        endPicker1.setCancelable(false);
    }

    // Start-date picker of the first-level filter, limited to 1970 and the selected end date
    public final void showStartPicker(FrameLayout view) {
        // Calendar months are zero-based, so the earliest start is the first day of 1970, keeping
        // today's time of day. The latest start is the endDate object itself, so a start after the
        // chosen end cannot be picked.
        startRangeMin = Calendar.getInstance();
        startRangeMin.set(1970, 0, 1);
        if (endDate != null) {
            startRangeMax = endDate;
        } else {
            startRangeMax = Calendar.getInstance();
        }
        // Confirming a selection does nothing through this listener; only the change listener
        // below is given the activity, with index 2.
        EmptyCallback callback = new EmptyCallback();
        PickerOptions config = new PickerOptions(2);
        config.context = this;
        config.timeSelectListener = callback;
        com.google.android.exoplayer2.extractor.flv.a_2 customListener = new com.google.android.exoplayer2.extractor.flv.a_2(25);
        config.layoutRes = R.layout.pickerview_custom_time;
        config.customListener = customListener;
        config.timeSelectChangeListener = new AgentDateRefreshListener(this, 2);
        config.type = new boolean[]{true, true, true, false, false, false};
        config.labelYear = "";
        config.labelMonth = "";
        config.labelDay = "";
        config.labelHours = "";
        config.labelMins = "";
        config.labelSeconds = "";
        config.dividerColor = Color.DKGRAY;
        config.textSize = 14;
        config.textContentCancel = getString(R.string.button_cancel);
        config.textContentConfirm = getString(R.string.button_confirm);
        // Opens on startDate, within the two range calendars just set.
        config.date = startDate;
        config.startDate = startRangeMin;
        config.endDate = startRangeMax;
        config.decorView = view;
        config.offset = 0;
        config.isDialog = false;
        startPicker = new TimePickerView(config);
        startPicker.setCancelable(false);
    }

    // Start-date picker of the second-level filter, limited to 1970 and the selected end date
    public final void showStartPicker1(FrameLayout view) {
        // This is the level-two counterpart of showStartPicker: the earliest start is in 1970 and
        // the latest is the endDate1 object itself.
        startRangeMin1 = Calendar.getInstance();
        startRangeMin1.set(1970, 0, 1);
        if (endDate1 != null) {
            startRangeMax1 = endDate1;
        } else {
            startRangeMax1 = Calendar.getInstance();
        }
        com.google.android.exoplayer2.extractor.flv.a_2 selectListener = new com.google.android.exoplayer2.extractor.flv.a_2(28);
        PickerOptions config = new PickerOptions(2);
        config.context = this;
        config.timeSelectListener = selectListener;
        com.google.firebase.crashlytics.internal.send.a_2 customListener = new com.google.firebase.crashlytics.internal.send.a_2(26);
        config.layoutRes = R.layout.pickerview_custom_time;
        config.customListener = customListener;
        config.timeSelectChangeListener = new AgentDateLoadMoreListener(this, 3);
        config.type = new boolean[]{true, true, true, false, false, false};
        config.dividerColor = Color.DKGRAY;
        config.labelYear = "";
        config.labelMonth = "";
        config.labelDay = "";
        config.labelHours = "";
        config.labelMins = "";
        config.labelSeconds = "";
        config.textSize = 14;
        config.textContentCancel = getString(R.string.button_cancel);
        config.textContentConfirm = getString(R.string.button_confirm);
        config.date = startDate1;
        config.startDate = startRangeMin1;
        config.endDate = startRangeMax1;
        config.decorView = view;
        config.offset = 0;
        config.isDialog = false;
        startPicker1 = new TimePickerView(config);
        startPicker1.setCancelable(false);
    }

    /**
     * Rebuilds both level-two pickers in their frames, attaches the click handlers for their date
     * rows, and writes the current start and end dates to the labels. Because tv_top_time1 ends up
     * non-empty, submit1 passes its empty check even when both id fields are blank.
     */
    public final void initDateRange() {
        showStartPicker1(fl_starttime1);
        rl_tzjl_startdate1.setOnClickListener(new AgentPrimaryPanelClickListener(this, 1));
        showEndPicker1(fl_endtime1);
        rl_tzjl_enddate1.setOnClickListener(new AgentSecondaryPanelClickListener(this, 1));
        tv_tzjl_startdate1.setText(formatDate(startDate1.getTime()));
        tv_tzjl_enddate1.setText(formatDate(endDate1.getTime()));
        // The top label reads start~end, with each side formatted as yyyy-MM-dd.
        tv_top_time1.setText(formatDate(startDate1.getTime()) + "~" + formatDate(endDate1.getTime()));
    }

    /**
     * A dailic of 1 builds the level-one request here, and any other value delegates to
     * ProxyRequest for level two. isDelete is only forwarded to the response callback.
     */
    public final void requestProxyList(int dailic, boolean isDelete) {
        // These locals refer to the level-one calendar fields themselves, not copies.
        Calendar endDate5 = endDate;
        Calendar startDate5 = startDate;
        if (dailic == 1) {
            String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
            int page = this.page;
            boolean ifflag = this.ifflag;
            String oneBelowUid = et_top_userid.getText().toString();
            // Dates go out as epoch milliseconds in decimal strings; for example, a calendar at
            // the epoch start gives "0".
            String startTime = String.valueOf(startDate5.getTime().getTime());
            String endTime = String.valueOf(endDate5.getTime().getTime());
            OneLevelAgentListCallback callback = new OneLevelAgentListCallback(this, isDelete);
            String url = android.support.v4.media.d_2.n(new StringBuilder(),
                    "/proxy-client/proxyBelow/queryProxyBelowList");
            // Common params come from RequestHelper.buildParams before the level-one fields are
            // added. The filter id is always sent, as an empty string when the field is blank.
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("uid", uid);
            params.put("page", page);
            params.put("belowLevel", 1);
            params.put("oneBelowUid", oneBelowUid);
            // The range is added only after a filter was applied, so the first load and any
            // request after a reset are not limited by date.
            if (ifflag) {
                params.put("startTime", startTime);
                params.put("endTime", endTime);
            }
            // Ten rows per page; the page value is read from the field and is not advanced here.
            params.put("pageSize", 10);
            RequestHelper.postJson("", url, params, callback);
        } else {
            String uid2 = String.valueOf(UserManager.getInstance().getUser().getUid());
            int page2 = page1;
            boolean ifflag2 = ifflag1;
            String oneBelowUid2 = et_top_userid1.getText().toString();
            String twoBelowUid = et_top_userid21.getText().toString();
            // These are the same epoch-millisecond strings as at level one, built from the
            // level-two calendars; ProxyRequest receives ifflag1 alongside them.
            String startTime2 = "" + startDate1.getTime().getTime();
            String endTime2 = String.valueOf(endDate1.getTime().getTime());
            TwoLevelAgentRefreshCallback callback2 = new TwoLevelAgentRefreshCallback(this, isDelete);
            // The argument order puts the second-level id before the first-level id.
            ProxyRequest.getProxyBelowList(uid2, page2, ifflag2, twoBelowUid, oneBelowUid2, startTime2, endTime2, callback2);
        }
    }

    @Override
    public void onClick(View v) {
        // A single handler serves every registered view, and ids not listed here do nothing.
        switch (v.getId()) {
            // Reset clears the level-one flag, id and time label but does not reload; the next
            // level-one request goes out without dates.
            case R.id.bt_top_chingzhi:
                ifflag = false;
                et_top_userid.setText("");
                tv_top_time.setText("");
                break;
            case R.id.bt_top_chingzhi1:
                ifflag1 = false;
                et_top_userid1.setText("");
                et_top_userid21.setText("");
                tv_top_time1.setText("");
                break;
            case R.id.bt_top_submit:
                // Needs either a time label or a user id; if both are empty, a toast is shown and
                // the panel stays open. Opening the panel fills the time label with the current
                // range, so this check rejects mainly after a reset with no id typed.
                if (tv_top_time.getText().toString().equals("") && et_top_userid.getText().toString().equals("")) {
                    ToastUtils.show(getString(R.string.identification));
                    break;
                } else {
                    // The flag is set before requesting so the dates are included. Hiding the
                    // panel and flipping showFilter keeps the toggle state in step with the
                    // panel's visibility.
                    ifflag = true;
                    requestProxyList(1, true);
                    ll_myhy_top.setVisibility(View.GONE);
                    showFilter = !showFilter;
                    break;
                }
            case R.id.bt_top_submit1:
                // Only the first of the two level-two id fields is checked, so a second-level id
                // alone, with an empty time label, is rejected.
                if (tv_top_time1.getText().toString().equals("") && et_top_userid1.getText().toString().equals("")) {
                    ToastUtils.show(getString(R.string.identification));
                    break;
                } else {
                    ifflag1 = true;
                    requestProxyList(2, true);
                    ll_myhy_top1.setVisibility(View.GONE);
                    showFilter1 = !showFilter1;
                    break;
                }
            // Top-bar toggle for the active tab's panel. Opening the level-one panel rebinds its
            // date-row handlers and resets its labels to the current calendars; closing only hides
            // it.
            case R.id.iv_base_right_nei:
                if (!ifTwo) {
                    if (showFilter) {
                        ll_myhy_top.setVisibility(View.GONE);
                    } else {
                        ll_myhy_top.setVisibility(View.VISIBLE);

                        rl_tzjl_startdate.setOnClickListener(new AgentPrimaryPanelClickListener(this, 0));
                        rl_tzjl_enddate.setOnClickListener(new AgentSecondaryPanelClickListener(this, 0));
                        tv_tzjl_startdate.setText(formatDate(startDate.getTime()));
                        tv_tzjl_enddate.setText(formatDate(endDate.getTime()));
                        tv_top_time.setText(formatDate(startDate.getTime()) + "~" + formatDate(endDate.getTime()));

                    }
                    showFilter = !showFilter;
                } else {

                    if (showFilter1) {
                        ll_myhy_top1.setVisibility(View.GONE);
                    } else {
                        ll_myhy_top1.setVisibility(View.VISIBLE);
                        // Rebuilds the level-two pickers and labels each time this panel opens.
                        initDateRange();
                    }
                    showFilter1 = !showFilter1;

                }
                break;

            // Each clear icon empties only its own id field and sends no request.
            case R.id.iv_top_hyid:
                et_top_userid.setText("");
                break;
            case R.id.iv_top_hyid1:
                et_top_userid1.setText("");
                break;
            case R.id.iv_top_hyid21:
                et_top_userid21.setText("");
                break;
            // Tapping a time row reveals that level's date-selection area; onClick never hides it
            // again.
            case R.id.rl_top_time:
                ll_tzjl_dtaataa.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_top_time1:
                ll_tzjl_dtaataa1.setVisibility(View.VISIBLE);
                break;
            // Tab one highlights itself, shows the level-one list, clears ifTwo and reloads level
            // one from the current page value.
            case R.id.tv_one:
                tv_one.setBackgroundResource(R.drawable.shape_yz_sele);
                tv_two.setBackgroundResource(0);

                tv_one.setTextColor(Color.parseColor("#333333"));
                tv_two.setTextColor(Color.parseColor("#ACAFB0"));
                ll_xianshione.setVisibility(View.VISIBLE);
                ll_xianshitwo.setVisibility(View.GONE);
                ifTwo = false;
                requestProxyList(1, true);
                break;
            case R.id.tv_two:
                tv_two.setBackgroundResource(R.drawable.shape_yz_sele);
                tv_one.setBackgroundResource(0);

                tv_two.setTextColor(Color.parseColor("#333333"));
                tv_one.setTextColor(Color.parseColor("#ACAFB0"));
                ll_xianshitwo.setVisibility(View.VISIBLE);
                ll_xianshione.setVisibility(View.GONE);
                ifTwo = true;
                // page1 is reset so that switching to tab two always starts from the first page.
                page1 = 0;
                requestProxyList(2, true);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaji_daili);
        getResources().getStringArray(R.array.calendar_date_label);
        // Called before titleView and rightInnerIcon are used below.
        initViews();
        titleView.setText(getResources().getString(R.string.xiajidaili));
        rightInnerIcon.setVisibility(View.VISIBLE);
        rightInnerIcon.setBackgroundResource(R.drawable.shllop);

        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        ll_xianshione = findViewById(R.id.ll_xianshione);
        ll_xianshitwo = findViewById(R.id.ll_xianshitwo);
        ll_myhy_top = findViewById(R.id.ll_myhy_top);
        et_top_userid = findViewById(R.id.et_top_userid);
        iv_top_hyid = findViewById(R.id.iv_top_hyid);
        rl_top_time = findViewById(R.id.rl_top_time);
        tv_top_time = findViewById(R.id.tv_top_time);
        bt_top_submit = findViewById(R.id.bt_top_submit);
        bt_top_chingzhi = findViewById(R.id.bt_top_chingzhi);
        rl_tzjl_startdate = findViewById(R.id.rl_tzjl_startdate);
        tv_tzjl_startdate = findViewById(R.id.tv_tzjl_startdate);
        fl_starttime = findViewById(R.id.fl_starttime);
        ll_tzjl_dtaataa = findViewById(R.id.ll_tzjl_dtaataa);
        rl_tzjl_enddate = findViewById(R.id.rl_tzjl_enddate);
        tv_tzjl_enddate = findViewById(R.id.tv_tzjl_enddate);
        fl_endtime = findViewById(R.id.fl_endtime);
        refresh_myhuiyuan = findViewById(R.id.refresh_myhuiyuan);
        rcl_myhuiyuan = findViewById(R.id.rcl_myhuiyuan);

        ll_myhy_top1 = findViewById(R.id.ll_myhy_top1);
        et_top_userid1 = findViewById(R.id.et_top_userid1);
        iv_top_hyid1 = findViewById(R.id.iv_top_hyid1);
        et_top_userid21 = findViewById(R.id.et_top_userid21);
        iv_top_hyid21 = findViewById(R.id.iv_top_hyid21);
        rl_top_time1 = findViewById(R.id.rl_top_time1);
        tv_top_time1 = findViewById(R.id.tv_top_time1);
        bt_top_submit1 = findViewById(R.id.bt_top_submit1);
        bt_top_chingzhi1 = findViewById(R.id.bt_top_chingzhi1);
        rl_tzjl_startdate1 = findViewById(R.id.rl_tzjl_startdate1);
        tv_tzjl_startdate1 = findViewById(R.id.tv_tzjl_startdate1);
        fl_starttime1 = findViewById(R.id.fl_starttime1);
        ll_tzjl_dtaataa1 = findViewById(R.id.ll_tzjl_dtaataa1);
        rl_tzjl_enddate1 = findViewById(R.id.rl_tzjl_enddate1);
        tv_tzjl_enddate1 = findViewById(R.id.tv_tzjl_enddate1);
        fl_endtime1 = findViewById(R.id.fl_endtime1);
        refresh_myhuiyuan1 = findViewById(R.id.refresh_myhuiyuan1);
        rcl_myhuiyuan1 = findViewById(R.id.rcl_myhuiyuan1);
        tv_dailinum = findViewById(R.id.tv_dailinum);
        tv_dailinum1 = findViewById(R.id.tv_dailinum1);

        // Each list gets refresh and load-more listeners that hold the activity and an index: 0
        // for level one, 1 for level two.
        refresh_myhuiyuan.setOnRefreshListener(new AgentDateRefreshListener(this, 0));
        refresh_myhuiyuan.setOnLoadMoreListener(new AgentDateLoadMoreListener(this, 0));

        refresh_myhuiyuan1.setOnRefreshListener(new AgentDateRefreshListener(this, 1));
        refresh_myhuiyuan1.setOnLoadMoreListener(new AgentDateLoadMoreListener(this, 1));


        rcl_myhuiyuan.setLayoutManager(new LinearLayoutManager(this));
        frDlOneAdapter = new XiaDlOneAdapter();
        rcl_myhuiyuan.setAdapter(frDlOneAdapter);
        // Only the level-one adapter is given an item click listener.
        frDlOneAdapter.setOnItemClickListener(new SwitchCallbackListener(this, 13));


        rcl_myhuiyuan1.setLayoutManager(new LinearLayoutManager(this));
        frDlTwoAdapter = new XiaDlTwoAdapter();
        rcl_myhuiyuan1.setAdapter(frDlTwoAdapter);

        rightInnerIcon.setOnClickListener(this);
        iv_top_hyid.setOnClickListener(this);
        rl_top_time.setOnClickListener(this);
        bt_top_submit.setOnClickListener(this);
        bt_top_chingzhi.setOnClickListener(this);
        iv_top_hyid1.setOnClickListener(this);
        iv_top_hyid21.setOnClickListener(this);
        rl_top_time1.setOnClickListener(this);
        bt_top_submit1.setOnClickListener(this);
        bt_top_chingzhi1.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        // The level-two pickers are built into their frames here, and initDateRange builds them
        // again whenever that panel opens.
        showStartPicker1(fl_starttime1);
        showEndPicker1(fl_endtime1);
        // The first load is level one with isDelete true, at page 0 and without dates, since
        // ifflag starts false.
        requestProxyList(1, true);
    }
}
