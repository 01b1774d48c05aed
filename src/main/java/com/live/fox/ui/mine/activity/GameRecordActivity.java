/*
 * Shows one user's game records, with bet and winnings totals, from a lottery history endpoint.
 * The user id comes from the "uid" intent extra. loadHistory sends it with selectedType and fills
 * the adapter and both total labels, or zeroes them and shows an empty view. The header's right
 * text opens a GamePopupWindow with five date labels. Item clicks go to a SwitchCallbackListener,
 * and dismissal goes to a GameRecordRefreshListener, the same type used for pull-to-refresh. Every
 * response closes the loading dialog, the refresh animation and any open popup.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LotteryTypeHistoryBean;
import com.live.fox.ui.adapter.GameRecordAdapter;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.AppConstants;
import app.http.RequestHelper;
import app.listeners2.ItemClickListener;
import app.gift.ui.GamePopupWindow;

public class GameRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the "type" request parameter; starts at 0 and is not changed in this class.
     */
    public int selectedType = 0;
    /**
     * Holds the five date labels built in onCreate; element 0 becomes the initial selectedDate.
     */
    public ArrayList dateOptions;
    /**
     * Stays 0 when there is no intent or the "uid" extra is missing.
     */
    public long userId;
    /**
     * Set to the first date label in onCreate; loadHistory does not send it.
     */
    public String selectedDate = "";
    /**
     * The right header text opens the popup; the other two show the formatted bet and winnings
     * totals.
     */
    public TextView dateFilterText, totalBetText, totalWinningsText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recordRecycler;
    /**
     * Created once in onCreate and reused for every opening of the date list.
     */
    public GamePopupWindow dropdownPopup;
    public GameRecordAdapter adapter;
    public static final int PAGE_START = 0;
    public RelativeLayout rootLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_record);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils2.setLightMode(this, false);
        if (getIntent() != null) {
            // getLongExtra returns the 0 default when the extra is absent.
            userId = getIntent().getLongExtra("uid", 0);
        }
        dateFilterText = findViewById(R.id.tv_head_right);
        totalBetText = findViewById(R.id.tv_tzzje);
        totalWinningsText = findViewById(R.id.tv_zjzje);
        recordRecycler = findViewById(R.id.record_game_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        rootLayout = findViewById(R.id.re_root);
        // Both header views route to onClick, which branches on the view id.
        findViewById(R.id.iv_head_left).setOnClickListener(this);
        findViewById(R.id.tv_head_right).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordRecycler.setLayoutManager(layoutManager);
        adapter = new GameRecordAdapter();
        recordRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this,6));
        dropdownPopup = new GamePopupWindow(this);

        // Pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new GameRecordRefreshListener(this));

        // The list holds the today label and the yesBan label, then 3, 7 and 30 prefixed to the
        // date_day text. For example, a date_day of " days" gives "3 days".
        dateOptions = new ArrayList<String>();
        dateOptions.add(getString(R.string.today));
        dateOptions.add(getString(R.string.yesBan));
        dateOptions.add("3" + getString(R.string.date_day));
        dateOptions.add("7" + getString(R.string.date_day));
        dateOptions.add("30" + getString(R.string.date_day));
        selectedDate = (String) dateOptions.get(0);
        // The first load runs with type 0 and the uid read above.
        loadHistory();

        // Adds the status bar height to the root height and sets it as top padding.
        setTopPaddingStatusBarHeight(rootLayout);
    }


    /**
     * Shows the loading dialog, then requests history for userId and selectedType as read at this
     * call. The callback hides the dialog whatever code comes back.
     */
    public final void loadHistory() {
        showLoadingDialog();
        Long uid = userId;
        int type = selectedType;
        JsonCallback<LotteryTypeHistoryBean> callback = new JsonCallback<LotteryTypeHistoryBean>() {
            @Override
            public final void onSuccess(int code, String msg, LotteryTypeHistoryBean data) {
                LotteryTypeHistoryBean recordBean = data;
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                // An open date popup is closed on every response, success or failure.
                if(dropdownPopup != null && dropdownPopup.isShowing()){
                    dropdownPopup.dismiss();
                }
                if (code == 0) {
                    // A null bean, a null result list and an empty list all count as no data.
                    if (recordBean == null || recordBean.getResultList() == null || recordBean.getResultList().isEmpty()) {
                        // Clears the adapter's backing list directly; showEmptyView then calls
                        // notifyDataSetChanged so the list redraws.
                        adapter.getData().clear();
                        showEmptyView(GameRecordActivity.this, getString(R.string.empty_data));
                        // 0+"" passes the string "0" into the format placeholder, so both totals
                        // read zero.
                        totalBetText.setText(String.format(getString(R.string.total_bet), 0+""));
                        totalWinningsText.setText(String.format(getString(R.string.total_winnings), 0+""));
                    }else {
                        adapter.setNewInstance(recordBean.getResultList());
                        // The bet total is formatted with formatAmount and the profit with
                        // formatProfit.
                        totalBetText.setText(String.format(getString(R.string.total_bet), MoneyFormatUtils.formatAmount(recordBean.getTotalBet())));
                        totalWinningsText.setText(String.format(getString(R.string.total_winnings), MoneyFormatUtils.formatProfit(recordBean.getTotalProfit())));
                    }
                } else {
                    // On a failure code the earlier rows and totals are kept; only the empty view
                    // text changes.
                    showEmptyView(GameRecordActivity.this, msg);
                }
            }
        };
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryTypeHistory");
        HashMap<String, Object> params = RequestHelper.createParams();
        params.put("uid", uid);
        params.put("type", type);
        RequestHelper.request("", url, params, callback);
    }

    /**
     * Inflates a new empty view on each call against the RecyclerView's parent without attaching
     * it. It then sets the message and gives the view to the adapter.
     */
    public static void showEmptyView(GameRecordActivity activity, String msg) {
        ViewGroup parent = (ViewGroup) activity.recordRecycler.getParent();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_empty, parent, false);
        if (view.getParent() != null) {
            parent.removeView(view);
        }
        TextView tipTv = view.findViewById(R.id.tv_empty);
        tipTv.setText(msg);
        activity.adapter.setEmptyView(view);
        // Needed after the adapter's list has been cleared through getData(), which sends no
        // change notice by itself.
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Grows the root's layout height by the status bar height and pads its top by the same amount.
     * For example, a 48 px header under a 24 px bar becomes 72 px tall with 24 px of top padding.
     */
    @Override
    public void setTopPaddingStatusBarHeight(View rootView) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        int height = layoutParams.height;
        layoutParams.height = StatusBarUtils2.getStatusBarHeight() + height;
        rootView.setLayoutParams(layoutParams);
        rootView.setPadding(0, StatusBarUtils2.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_head_left) {
            AppConstants.fullscreen = true;
            finish();
        } else if (view.getId() == R.id.tv_head_right) {
            Drawable nav_up = getResources().getDrawable(R.drawable.right_arrowb);
            // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
            // minimum size or the arrow would not be drawn.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            // 使用代码设置该控件left, top, right, and bottom处的图标
            dateFilterText.setCompoundDrawables(null, null, nav_up, null);



            if (dropdownPopup != null) {
                // An already open popup is dismissed and then shown again below the root layout.
                if(dropdownPopup.isShowing()){
                    dropdownPopup.dismiss();
                }
                dropdownPopup.showAsDropDown(rootLayout);
                // The date labels and both listeners are set again on each opening, after the
                // popup is shown.
                dropdownPopup.adapter.setNewData(dateOptions);
                dropdownPopup.setOnItemClickListener(new SwitchCallbackListener(this, 4));
                dropdownPopup.setOnDismissClickListener(new GameRecordRefreshListener(this));
            }
        }
    }
}
