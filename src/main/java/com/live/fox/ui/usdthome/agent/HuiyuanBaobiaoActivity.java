/*
 * Paged member report for the logged-in agent. onCreate fetches the months that have reports; the
 * first month, or the current month when none come back, is shown and loaded at once. A
 * collapsible filter panel lets the user pick another month from a picker or enter a member ID,
 * and submit reloads the list as a refresh. loadReport posts the month, page, a page size of 10
 * and the member filter, then either replaces the list on refresh or appends on load more. The
 * pull-to-refresh and load-more listeners are given this activity, and each request reads the
 * shared page and month fields when it is built.
 */
package com.live.fox.ui.usdthome.agent;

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

import app.http.RequestHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.HybbBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HuiyuanBaobiaoActivity extends BaseTitleActivity implements View.OnClickListener {

    public LinearLayout topLayout;

    public EditText userIdEdit;
    public ImageView clearIdIcon;

    public RelativeLayout timeLayout;
    public TextView timeText;

    public Button submitButton;

    public static final int DEFAULT_FLAG2 = 0;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HybbAdapter adapter;

    public TextView startDateText;
    public TextView endDateText;

    public OptionsPickerView<String> pickerView;

    /**
     * Sent as-is with each report request; loadReport itself never changes it.
     */
    public int page = 0;
    /**
     * Month sent with each report request. It is set from the first fetched month, or to the
     * current month in yyyy-MM form when the server returns none.
     */
    public String month = "";

    /**
     * Member ID filter taken at the last refresh, so later pages are requested with the same filter.
     */
    private String reportBelowUid = "";

    /**
     * Tracks whether the filter panel is shown. It starts false, so the first tap on the right
     * icon makes the panel visible.
     */
    public boolean expanded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_baobiao);
        initViews();
        titleView.setText(getResources().getString(R.string.huiyuanbb));

        rightInnerIcon.setVisibility(View.VISIBLE);
        rightInnerIcon.setBackgroundResource(R.drawable.shllop);

        topLayout = findViewById(R.id.ll_myhy_top);

        userIdEdit = findViewById(R.id.et_top_userid);
        clearIdIcon = findViewById(R.id.iv_top_hyid);

        timeLayout = findViewById(R.id.rl_top_time);
        timeText = findViewById(R.id.tv_top_time);

        submitButton = findViewById(R.id.bt_top_submit);

        RelativeLayout startDateLayout = findViewById(R.id.rl_tzjl_startdate);
        startDateText = findViewById(R.id.tv_tzjl_startdate);
        FrameLayout startFl = findViewById(R.id.fl_starttime);

        RelativeLayout endDateLayout = findViewById(R.id.rl_tzjl_enddate);
        endDateText = findViewById(R.id.tv_tzjl_enddate);
        FrameLayout endFl = findViewById(R.id.fl_endtime);

        // 刷新布局
        refreshLayout = findViewById(R.id.refresh_hybb);
        // 列表
        recyclerView = findViewById(R.id.rcl_hybb);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HybbAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MemberItemClickListener(this));

        refreshLayout.setOnRefreshListener(new HuiyuanBaobiaoRefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new HuiyuanBaobiaoLoadMoreListener(this));

        rightInnerIcon.setOnClickListener(this);
        clearIdIcon.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // false means the fetched month is applied directly and the report is requested, rather
        // than offered in a picker.
        loadReportMonths(false);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_base_right_nei) {
            // Each tap flips the panel's visibility and the flag together, so the two stay in
            // step.
            if (expanded) {
                topLayout.setVisibility(View.GONE);
            } else {
                topLayout.setVisibility(View.VISIBLE);
            }
            expanded = !expanded;
        } else if (vId == R.id.iv_top_hyid) {
            userIdEdit.setText("");
        } else if (vId == R.id.rl_top_time) {
            // While the picker is open a tap does nothing. Otherwise the month list is fetched
            // again and a new picker is built from it.
            if (pickerView != null && pickerView.isShowing()) {
            } else {
                loadReportMonths(true);
            }
        } else if (vId == R.id.bt_top_submit) {
            // Submitting needs a month or a member ID; with both empty only a toast appears.
            if (timeText.getText().toString().equals("") && userIdEdit.getText().toString().equals("")) {
                ToastUtils.showShort(getString(R.string.identification));
            } else {
                loadReport(true, true);
            }
        }
    }

    public final void loadReportMonths(boolean isPicker) {

        // Without a logged-in user no months are fetched, so on first open no report loads either.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        String uid = "" + UserManager.getInstance().getUser().getUid();

        JsonCallback<List<String>> callback = new JsonCallback<List<String>>() {
            @Override
            public final void onSuccess(int errCode, String msg, List<String> data) {
                List<String> list = (List<String>) data;
                // A nonzero errCode is ignored here: the month, the time text and the list all
                // stay as they were.
                if (errCode == 0) {
                    if (list != null && list.size() > 0) {
                        if (isPicker) {
                            // Each call builds a new picker over the freshly fetched list; the
                            // choice is handled by HuiyuanBaobiaoPickerListener, which receives
                            // the same list.
                            pickerView = new OptionsPickerBuilder(HuiyuanBaobiaoActivity.this, new HuiyuanBaobiaoPickerListener(HuiyuanBaobiaoActivity.this, list))
                                    .setSubmitText(getString(R.string.picker_view_submit_text))
                                    .setCancelText(getString(R.string.picker_view_cancel_text))
                                    .build();
                            pickerView.setPicker(list);
                            pickerView.show();
                        } else {
                            // The first entry of the returned list becomes the default month.
                            timeText.setText(list.get(0));
                            month = list.get(0);
                            loadReport(true, true);
                        }
                    } else {

                        // With no months from the server, the current month is formatted as
                        // yyyy-MM. In picker mode it only fills the field and does not reload.
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        String str = mSimpleDateFormat.format(new Date());
                        month = str;
                        System.out.println("s-----" + str);
                        timeText.setText(str);
                        if (!isPicker) {
                            loadReport(true, true);
                        }
                    }
                }
            }
        };
        String url1 = android.support.v4.media.d_2.n(new StringBuilder(), "/proxy-client/proxy/queryUserReportMonth");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);

        RequestHelper.postJson("", url1, params, callback);
    }

    /**
     * @param isRefresh 是否刷新 true(刷新)
     * @param isVisible 显示加载框 true(显示)
     */
    public final void loadReport(boolean isRefresh, boolean isVisible) {
        if (isVisible) {
            showLoadingDialog();
        }

        // Month, page and the user's uid are read now, so changes made after this call do not
        // alter the request being built.
        String m = month;

        String uid = "" + UserManager.getInstance().getUser().getUid();

        int p = page;
        // Only a refresh reads the member ID filter. Load-more requests reuse the value from the last refresh.
        if (isRefresh) {
            // For example, if a new ID is typed and the list is then scrolled to load more without
            // submitting, the next page still uses the ID from the last refresh. The appended rows
            // therefore match the ones already shown.
            reportBelowUid = userIdEdit.getText().toString();
        }
        String belowUid = reportBelowUid;

        final boolean refresh = isRefresh;

        JsonCallback<List<HybbBean>> callback = new JsonCallback<List<HybbBean>>() {
            @Override
            public final void onSuccess(int errCode, String msg, List<HybbBean> data) {
                final List<HybbBean> list = (List<HybbBean>) data;
                // The dialog is dismissed before the isFinishing check, so it closes even when the
                // screen is going away. It is dismissed even when isVisible was false.
                dismissLoadingDialog();
                if (isFinishing()) {
                    return;
                }
                if (errCode == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        // A refresh re-enables load more, undoing any no-more-data state left by
                        // the previous result set.
                        refreshLayout.setEnableLoadMore(true);

                        if (list == null || list.size() == 0) {
                            // An empty first page goes to EmptyViewUtils instead of setNewData.
                            EmptyViewUtils.setEmptyView(recyclerView, adapter);
                        } else {
                            adapter.setNewData(list);
                        }

                    } else {
                        refreshLayout.finishLoadMore();
                        // 结束加载
                        if (list != null) {
                            // A null page appends nothing but still ends the load-more state.
                            adapter.addData(list);
                        }
                    }

                    // A page shorter than the page size of 10 ends paging: 7 rows disable further
                    // load more, while exactly 10 leave it on. A null list leaves the state as it
                    // is.
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On error only the running refresh or load-more indicator is stopped; the
                    // list keeps its rows and the server message is shown as a toast.
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtils.showShort(msg);
                }
            }
        };

        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/proxy-client/proxyUser/queryUserReport");

        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("month", m);
        params.put("uid", uid);
        params.put("page", p);
        // Must match the 10 used in the short-page check in the callback.
        params.put("pageSize", 10);
        params.put("belowUid", belowUid);

        RequestHelper.postJson("", url, params, callback);
    }


}
