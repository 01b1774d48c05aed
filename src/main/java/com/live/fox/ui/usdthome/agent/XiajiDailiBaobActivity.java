/*
 * Shows the logged-in user's report on subordinate agents for one month, as a paged list with a
 * total line above it. At startup it asks the server for the months that have data, puts the first
 * one in the month label and yearMonth, and loads the first page. With no months it uses the
 * current calendar month and a refreshing load instead. The filter panel holds a subordinate uid
 * field, a parent uid field and the month label. yearMonth, page and the cached filter uids are
 * shared by the month loader, the report loader and the click handler.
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

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.DlbbBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.http.RequestHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class XiajiDailiBaobActivity extends BaseTitleActivity implements View.OnClickListener {
    public LinearLayout ll_myhy_top;
    /**
     * True means the next tap on the right title icon hides the filter panel; each tap flips it.
     */
    public boolean toggle = true;

    public EditText et_top_userid;
    public ImageView iv_top_hyid;
    public EditText et_top_userid1;
    public ImageView iv_top_hyid1;
    public RelativeLayout rl_top_time;
    public TextView tv_top_time;
    public Button bt_top_submit;
    public Button bt_top_chingzhi;
    public TextView tv_tzjl_startdate;
    public TextView tv_tzjl_enddate;

    public SmartRefreshLayout refresh_hybb;
    public RecyclerView rcl_hybb;
    public TextView tv_dlbb_all;

    public XiadlbbAdapter adapter;
    /**
     * Sent as the page number with every report request; it starts at 0.
     */
    public int page = 0;
    /**
     * Month sent with every report; set here from the first entry of the month list, or from the
     * current date when that list is empty.
     */
    public String yearMonth = "";
    /** The filter uids taken at the last flag-true load, so appended pages keep the same filter. */
    private String reportHyUid = "";
    private String reportDlUid = "";
    public static final int INITIAL_INDEX = 0;
    public OptionsPickerView<String> pvOptions;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaji_daili_baob);
        initViews();
        titleView.setText(getResources().getString(R.string.xiajidlbb));
        rightInnerIcon.setVisibility(View.VISIBLE);
        rightInnerIcon.setBackgroundResource(R.drawable.shllop);
        ll_myhy_top=findViewById(R.id.ll_myhy_top);
        et_top_userid=findViewById(R.id.et_top_userid);
        iv_top_hyid=findViewById(R.id.iv_top_hyid);
        et_top_userid1=findViewById(R.id.et_top_userid1);
        iv_top_hyid1=findViewById(R.id.iv_top_hyid1);
        rl_top_time=findViewById(R.id.rl_top_time);
        tv_top_time=findViewById(R.id.tv_top_time);
        bt_top_submit=findViewById(R.id.bt_top_submit);
        bt_top_chingzhi=findViewById(R.id.bt_top_chingzhi1);

        RelativeLayout rl_tzjl_startdate=findViewById(R.id.rl_tzjl_startdate);
        tv_tzjl_startdate=findViewById(R.id.tv_tzjl_startdate);
        FrameLayout fl_starttime=findViewById(R.id.fl_starttime);
        RelativeLayout rl_tzjl_enddate=findViewById(R.id.rl_tzjl_enddate);
        tv_tzjl_enddate=findViewById(R.id.tv_tzjl_enddate);
        FrameLayout fl_endtime=findViewById(R.id.fl_endtime);
        tv_dlbb_all=findViewById(R.id.tv_dlbb_all);

        refresh_hybb = findViewById(R.id.refresh_hybb);
        rcl_hybb = findViewById(R.id.rcl_hybb);
        rcl_hybb .setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiadlbbAdapter();
        rcl_hybb.setAdapter(adapter);

        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 14));

        // refresh listener and load-more listener
        refresh_hybb.setOnRefreshListener(new SwitchCallbackListener(this, 17));
        refresh_hybb.setOnLoadMoreListener(new MultiCallbackHandler(this, 16));



        rightInnerIcon.setOnClickListener(this);
        iv_top_hyid.setOnClickListener(this);
        iv_top_hyid1.setOnClickListener(this);
        rl_top_time.setOnClickListener(this);
        bt_top_submit.setOnClickListener(this);
        bt_top_chingzhi.setOnClickListener(this);


        // isOk is false so the first month is applied directly and the first page loaded, without
        // opening the picker.
        loadMonths(false);
    }

    public final void loadMonths(boolean isOk) {
        // Without a logged-in user neither the month list nor the report is requested, so the list
        // stays empty.
        if(!UserManager.getInstance().isLogin()) {
            return;
        }
        String uid=String. valueOf(UserManager.getInstance().getUser().getUid());
        JsonCallback<List<String>> jsonCallback=new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(int code, String msg, List<String> data) {
                // A non-zero code leaves the label, yearMonth and the list untouched.
                if(code == 0) {
                    if(data !=null && data.size() >0) {
                        // isOk true comes from tapping the month row: the months go into an
                        // options picker, and BaobSelectListener, given the same list, handles the
                        // choice.
                        if(isOk) {
                            BaobSelectListener selectListener = new BaobSelectListener(XiajiDailiBaobActivity.this, data);
                            PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
                            options.context = XiajiDailiBaobActivity.this;
                            options.optionsSelectListener = selectListener;
                            options.textContentConfirm = getString(R.string.picker_view_submit_text);
                            options.textContentCancel = getString(R.string.picker_view_cancel_text);
                            pvOptions = new OptionsPickerView<>(options);

                            pvOptions.setPicker(data);
                            pvOptions.show();
                        }else{
                            // Startup path: the first month returned becomes both the label text
                            // and yearMonth before the report is loaded.
                            tv_top_time.setText(data.get(0));
                            yearMonth=data.get(0);
                            // flag false appends rows and sends the cached uids, which at this
                            // point still hold their initial values because only a flag-true load
                            // changes them.
                            loadReport(false,false);
                        }
                    }else{
                        // No months on record: yearMonth takes the current date as yyyy-MM, a
                        // four-digit year, a dash and a two-digit month, so the third month ends
                        // in -03.
                        yearMonth=new SimpleDateFormat("yyyy-MM").format(new Date());
                        // At startup this loads with flag true, reading the uid fields and
                        // replacing the list; on the picker path only an empty-data toast is
                        // shown.
                        if(!isOk) {
                            loadReport(true,false);
                        }else{
                            ToastUtils.show(getString(R.string.empty_data));
                        }

                    }
                }
            }
        };

        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        RequestHelper.postJson(
                "",
                android.support.v4.media.d_2.n(
                        new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowReportMonth"
                ),
                params,
                jsonCallback
        );
    }
    /**
     * flag true reads the two filter uids and replaces the list. flag false reuses the uids of the
     * last flag-true load and appends the rows. isOk only controls the empty-result toast.
     */
    public final void loadReport(boolean flag,boolean isOk) {
        String month=yearMonth;
        String uid = UserManager.getInstance().getUser().getUid() + "";
        int page11 = page;
        if(flag){
            reportHyUid=et_top_userid.getText().toString();
            reportDlUid=et_top_userid1.getText().toString();
        }
        String finalHyUid = reportHyUid;
        String finalDlUid = reportDlUid;

        JsonCallback<DlbbBean> jsonCallback = new JsonCallback<DlbbBean>() {
            @Override
            public void onSuccess(int code, String msg, DlbbBean data) {
                if (code == 0) {
                    tv_dlbb_all.setText(getResources().getString(R.string.zongyongjinfenhceng)+ MoneyFormatUtils.formatMoney(data.totalBelowFee+""));
                    List<DlbbBean.ProxyBelowReportListBean> list = data.proxyBelowReportList;
                    if(flag) {
                        refresh_hybb.finishRefresh();
                        // A refresh turns load-more on again before the page-size check below, and
                        // that check can still mark the list as having no more data.
                        refresh_hybb.setEnableLoadMore(true);
                        if (list == null || list.size() == 0) {
                            // An empty or null first page shows the empty view instead of setting
                            // rows.
                            EmptyViewUtils.showEmpty(rcl_hybb, adapter);
                            }else{
                                adapter.setNewData(list);
                            }
                    }else{
                        refresh_hybb.finishLoadMore();
                        if (list != null) {
                            adapter.addData(list);
                        }
                    }
                    // Pages hold up to 10 rows, matching pageSize, so a shorter page ends
                    // load-more. 7 rows stops it; 10 rows allows another request, and if that one
                    // returns 0 rows it stops then. A null list skips this check.
                    if(list !=null && list.size() <10) {
                        refresh_hybb.finishLoadMoreWithNoMoreData();
                    }
                    if(list == null || list.size() ==0){
                        // isOk is true when the submit button starts the load, and it adds a toast
                        // for an empty or null page.
                        if(isOk) {
                            ToastUtils.show(getString(R.string.empty_data));
                        }
                    }
                }else{
                    // On a failed code the refresh or load-more spinner that matches flag is
                    // stopped, and then the server message is shown.
                    if(flag) {
                        refresh_hybb.finishRefresh();
                    }else{
                        refresh_hybb.finishLoadMore();
                    }
                    ToastUtils.show(msg);
                }
            }
        };

        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("month", month);
        params.put("uid", uid);
        params.put("page", page11);
        params.put("pageSize", 10);
        // belowUid comes from the first field and parentUid from the second, as read at the last
        // flag-true load.
        params.put("belowUid", finalHyUid);
        params.put("parentUid", finalDlUid);
        RequestHelper.postJson(
                "",
                android.support.v4.media.d_2.n(new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowReport"),
                params,
                jsonCallback
        );
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_base_right_nei:
                if(toggle){
                    ll_myhy_top.setVisibility(View.GONE);
                }else{
                    ll_myhy_top.setVisibility(View.VISIBLE);
                }
                toggle=!toggle;
                break;
            case R.id.iv_top_hyid:
                et_top_userid.setText("");
                break;
            case R.id.iv_top_hyid1:
                et_top_userid1.setText("");
                break;

            case R.id.rl_top_time:
                //选时间
                if (pvOptions != null && pvOptions.isShowing()) {
                    // A tap while the picker is open does nothing, so no second request or picker
                    // is made.
                    return;
                }
                // The month list is fetched again on every open, and a new picker is built from
                // the response.
                loadMonths(true);
                break;
            case R.id.bt_top_chingzhi1:
                //重置
                et_top_userid.setText("");
                et_top_userid1.setText("");
                // Reset clears the label but not yearMonth, so a later report still sends the last
                // month applied.
                tv_top_time.setText("");
                break;
            // Submit is refused only when the month label and the subordinate uid field are both
            // empty. The parent uid field does not count: with only that field filled and no
            // label, the toast appears.
            case R.id.bt_top_submit:
                //提交
                if(tv_top_time.getText().toString().equals("") && et_top_userid.getText().toString().equals("")) {
                    ToastUtils.show(getString(R.string.identification));
                }else {
                    // Re-reads both uid fields and replaces the list, with a toast if nothing
                    // comes back.
                    loadReport(true,true);
                }
                break;
        }
    }

}
