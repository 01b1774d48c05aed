/*
 * Shows the logged-in user's commission report for one month and opens detail screens for platform
 * fees and account adjustments. At startup it fetches the months that have reports, applies the
 * first to the label and yearMonth, and requests that report. Tapping the month row fetches the
 * months again and shows them in a picker. The report request hands its response to
 * YongjinBbCallback, which receives this activity. The report field, once set, is what the two
 * detail rows pass on.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import app.http.RequestHelper;

import java.util.HashMap;
import java.util.List;

//佣金报表
public class YongjinBbActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;

    public RelativeLayout rl_yjbb_time;
    public TextView tv_yjbb_choose;
    public TextView tv_yjbb_yj;
    public TextView tv_yjbb_xjyjfc;
    public TextView tv_yjbb_yjbl;
    public TextView tv_yjbb_yjhyhy;
    public TextView tv_yjbb_xzhy;
    public TextView tv_yjbb_czjsy;
    public TextView tv_yjbb_syjy;
    public TextView tv_yjbb_jsy;
    public TextView tv_yjbb_gszsy;
    public RelativeLayout rl_yjbb_ptfy;
    public RelativeLayout rl_yjbb_zhtz;
    public TextView tv_yjbb_ptfy;
    public TextView tv_yjbb_zhtz;
    public TextView tv_yjbb_hyzck;
    public TextView tv_yjbb_hyzqk;
    public TextView tv_yjbb_hyzye;
    public TextView tv_yjbb_scrs;
    public TextView tv_yjbb_scje;
    public TextView tv_yjbb_jzxy;
    public TextView tv_yjbb_sjpfyj;
    public TextView tv_yjbb_zt;

    /**
     * Report passed on to the detail screens; while it is null the detail rows do nothing.
     */
    public YjbbBean report;

    public OptionsPickerView<String> pvOptions;
    /**
     * Month sent with the report request; it starts empty, and an empty month list leaves it as it
     * was.
     */
    public String yearMonth = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yongjin_bb);
        initViews();
        titleView.setText(getResources().getString(R.string.yjbb));

        rl_yjbb_time=findViewById(R.id.rl_yjbb_time);
        tv_yjbb_choose=findViewById(R.id.tv_yjbb_choose);
        tv_yjbb_yj=findViewById(R.id.tv_yjbb_yj);
        tv_yjbb_xjyjfc=findViewById(R.id.tv_yjbb_xjyjfc);
        tv_yjbb_yjbl=findViewById(R.id.tv_yjbb_yjbl);
        tv_yjbb_yjhyhy=findViewById(R.id.tv_yjbb_yjhyhy);
        tv_yjbb_xzhy=findViewById(R.id.tv_yjbb_xzhy);
        tv_yjbb_czjsy=findViewById(R.id.tv_yjbb_czjsy);
        tv_yjbb_syjy=findViewById(R.id.tv_yjbb_syjy);
        tv_yjbb_jsy=findViewById(R.id.tv_yjbb_jsy);
        tv_yjbb_gszsy=findViewById(R.id.tv_yjbb_gszsy);
        rl_yjbb_ptfy=findViewById(R.id.rl_yjbb_ptfy);
        rl_yjbb_zhtz=findViewById(R.id.rl_yjbb_zhtz);
        tv_yjbb_ptfy=findViewById(R.id.tv_yjbb_ptfy);
        tv_yjbb_zhtz=findViewById(R.id.tv_yjbb_zhtz);
        tv_yjbb_hyzck=findViewById(R.id.tv_yjbb_hyzck);
        tv_yjbb_hyzqk=findViewById(R.id.tv_yjbb_hyzqk);
        tv_yjbb_hyzye=findViewById(R.id.tv_yjbb_hyzye);
        tv_yjbb_scrs=findViewById(R.id.tv_yjbb_scrs);
        tv_yjbb_scje=findViewById(R.id.tv_yjbb_scje);
        tv_yjbb_jzxy=findViewById(R.id.tv_yjbb_jzxy);
        tv_yjbb_sjpfyj=findViewById(R.id.tv_yjbb_sjpfyj);
        tv_yjbb_zt=findViewById(R.id.tv_yjbb_zt);

        rl_yjbb_time.setOnClickListener(this);
        rl_yjbb_ptfy.setOnClickListener(this);
        rl_yjbb_zhtz.setOnClickListener(this);
        // isOk false: the first month is applied and its report loaded without showing the picker.
        loadMonths(false);
    }

    public final void loadMonths(boolean isOk) {
        String uid=UserManager.getInstance().getUser().getUid()+"";
        JsonCallback<List<String>> jsonCallback=new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(int code, String msg, List<String> data) {
                // A non-zero code does nothing, so the label, picker and report stay as they were.
                if(code == 0) {
                    if(data !=null && data.size() >0) {
                        // From the month row: the picker gets the months, and
                        // YongjinBbPickerListener, holding the same list, handles the choice.
                        if(isOk) {
                            YongjinBbPickerListener selectListener = new YongjinBbPickerListener(YongjinBbActivity.this, data);
                            PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
                            options.context = YongjinBbActivity.this;
                            options.optionsSelectListener = selectListener;
                            options.textContentConfirm = getString(R.string.picker_view_submit_text);
                            options.textContentCancel = getString(R.string.picker_view_cancel_text);
                            pvOptions = new OptionsPickerView<>(options);
                            pvOptions.setPicker(data);
                            pvOptions.show();
                        }else{
                            // The first month returned becomes the label and yearMonth, then its
                            // report is requested.
                            tv_yjbb_choose.setText(data.get(0));
                            yearMonth=data.get(0);
                            loadReport(YongjinBbActivity.this);
                        }
                    }else{
                        // No months: the report is still requested with yearMonth as it stands. On
                        // the picker path this also reloads the report instead of showing a
                        // picker.
                        loadReport(YongjinBbActivity.this);

                    }
                }
            }
        };

        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        RequestHelper.postJson(
                "",
                android.support.v4.media.d_2.n(
                        new StringBuilder(), "/proxy-client/proxy/queryCommissionReportMonth"
                ),
                params,
                jsonCallback
        );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yjbb_time:
                //选时间
                if (pvOptions != null && pvOptions.isShowing()) {
                    // A tap while the picker is open is ignored, which avoids a second request and
                    // a second picker.
                    return;
                }
                // Months are fetched again on every open, so the picker shows the server's current
                // list.
                loadMonths(true);
                break;
            case R.id.rl_yjbb_ptfy:
                //平台费用
                if(report !=null) {
                    // The report goes into the extras as a Serializable under the key data.
                    Intent intent = new Intent(YongjinBbActivity.this, PingtaiFyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", report);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_yjbb_zhtz:
                //账户调整
                if(report !=null) {
                    // ZhanghuTiaozhengActivity reads the report back from the data key with
                    // getSerializable, so the two keys must match.
                    Intent intent = new Intent(YongjinBbActivity.this, ZhanghuTiaozhengActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", report);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

        }
    }


    /**
     * Static and given the activity explicitly: it reads yearMonth at call time, so it sends the
     * month applied just before, and YongjinBbCallback is built with the same activity.
     */
    public static void loadReport(YongjinBbActivity yongjinBbActivity) {
        String uid=UserManager.getInstance().getUser().getUid()+"";
        String month=yongjinBbActivity.yearMonth;
        YongjinBbCallback yjbbBeanJsonCallback=new YongjinBbCallback(yongjinBbActivity);

        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        params.put("month",month);
        RequestHelper.postJson(
                "",
                android.support.v4.media.d_2.n(
                        new StringBuilder(), "/proxy-client/proxy/queryCommissionReport"
                ),
                params,
                yjbbBeanJsonCallback
        );
    }


}
