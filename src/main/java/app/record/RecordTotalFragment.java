/*
 * Screen showing one uid's live-session totals and per-session rows for a chosen date range.
 * onCreateView binds the views, sets both dates to today and runs the first loadTotals when
 * arguments exist. The query button reruns the load, the date fields open pickers, and load-more
 * is routed through a SwitchCallbackListener. loadTotals checks the range, converts it to
 * millisecond bounds and posts it with the uid and page, and RecordTotalCallback writes the
 * results back into the public views and adapter held here. expandedPositions is shared with
 * StartRecordAdapter to decide which rows show their detail section.
 */
package app.record;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lbz.mmzb.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.mine.activity.DatePickerListener;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class RecordTotalFragment extends BaseFragment2 implements View.OnClickListener {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public TextView totalTimeView;
    public TextView totalMoneyView;
    public TextView totalGiftView;
    public TextView cpView;
    public TextView lmView;
    public TextView fromDateView;
    public TextView toDateView;

    public TextView moneySpinView;
    public TextView moneyBigSpinView;
    public TextView chatPayTotalView;

    public StartRecordAdapter adapter;
    /**
     * The text in fromDateView and toDateView must stay in this pattern, because loadTotals parses
     * it back with this same formatter.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public static final int INITIAL_PAGE = 0;
    /**
     * Sent as the page parameter of each totals request.
     */
    public int page = INITIAL_PAGE;
    public Long uid;
    /**
     * Holds row positions as decimal strings, e.g. "3" for the fourth row; StartRecordAdapter
     * checks membership when binding.
     */
    public final ArrayList<String> expandedPositions = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_zbjl, container, false);
        totalTimeView = rootView.findViewById(R.id.tv_total_time);
        totalMoneyView = rootView.findViewById(R.id.tv_money);
        totalGiftView = rootView.findViewById(R.id.tv_gift);
        moneySpinView = rootView.findViewById(R.id.tvMoneySpin);
        moneyBigSpinView = rootView.findViewById(R.id.tvMoneyBigSpin);
        chatPayTotalView = rootView.findViewById(R.id.tvChatPayTotal);
        cpView = rootView.findViewById(R.id.tv_cp);
        lmView = rootView.findViewById(R.id.tv_lm);
        fromDateView = rootView.findViewById(R.id.tv_from);
        toDateView = rootView.findViewById(R.id.tv_to);
        recyclerView = rootView.findViewById(R.id.refresh_merge_recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_merge_smart_layout);
        rootView.findViewById(R.id.tv_cx).setOnClickListener(this);
        rootView.findViewById(R.id.tv_from).setOnClickListener(this);
        rootView.findViewById(R.id.tv_to).setOnClickListener(this);
        // Both ends start at today, a 0-day range that passes the 30-day check.
        fromDateView.setText(DateUtils.formatDate(System.currentTimeMillis(), dateFormat));
        toDateView.setText(DateUtils.formatDate(System.currentTimeMillis(), dateFormat));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new StartRecordAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 10));
        refreshLayout.setOnLoadMoreListener(new SwitchCallbackListener(this, 11));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getLong yields 0 for a missing key. Without any arguments, uid stays null and
            // nothing loads until the query button is pressed.
            uid = bundle.getLong("uid");
            loadTotals(true);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_cx) {
            loadTotals(true);
        } else if (id == R.id.tv_from) {
            showDatePicker(fromDateView);
        } else if (id == R.id.tv_to) {
            showDatePicker(toDateView);
        }
    }

    public final void loadTotals(boolean refresh) {
        String startDate = fromDateView.getText().toString().trim();
        String endDate = toDateView.getText().toString().trim();
        // Queries are limited to a range of less than 30 days
        if (Integer.parseInt(DateUtils.getDaysBetween(startDate, endDate, dateFormat)) < 30) {
            Long startTime = DateUtils.parseDate(startDate, dateFormat);
            // End of range includes the whole end day
            Long endTime = DateUtils.parseDate(endDate, dateFormat) + 86400000L;
            showLoadingView();
            // The refresh flag travels in the callback so the reply knows whether to replace or
            // append rows.
            RecordTotalCallback callback = new RecordTotalCallback(this, refresh);
            String url = android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/StartRecordTotalList");
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("uid", uid);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("page", page);
            RequestHelper.postJson("", url, params, callback);
        } else {
            // Out-of-range queries send nothing and leave the current data shown.
            ToastUtils.show(getString(com.live.bw.R.string.tips_data_30));
        }

    }

    public final void showDatePicker(TextView tv) {
        // The picker opens on today's date, not on the date already shown in tv.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(requireActivity(),
                AlertDialog.THEME_HOLO_DARK,
                new DatePickerListener(tv, 1),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Capping at the current time stops future dates from being chosen.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }
}
