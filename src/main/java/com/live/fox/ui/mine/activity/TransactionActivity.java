/*
 * Shows the user's transaction history with type and time filters, spend and income totals, and a
 * paged list. It supports pull-to-refresh and load-more. loadRecords reads isRefresh to reset page
 * to 0 or move to the next page. It then posts page, timeType and type from assetRecord, and the
 * callback either replaces or appends the list and redraws both totals. Asset type options are
 * fetched once in onCreate through TransactionFilterCallback.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.FilterDialogEntity;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.data.entity.UserAssetRecord;
import com.live.fox.ui.adapter.TransactionAdapter;
import com.live.fox.ui.dialog.FilterDialog;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.config.AppConstants;
import app.decoration.DividerItemDecoration;
import app.click.SwitchClickListener;
import app.http.RequestHelper;
import app.listeners2.ItemClickListener;
import app.util.ApiConfig;

import java.util.HashMap;

public class TransactionActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TransactionAdapter adapter;
    public TextView spendView;//总支出
    public TextView incomeView;//总收入
    public TextView filterTypeView;//类型过滤
    public TextView headTimeView;
    public TextView filterView;
    public TextView filterTimeView;
    public View tabBackground;

    public final FilterDialogEntity typeFilter = new FilterDialogEntity();
    public final FilterDialogEntity timeFilter = new FilterDialogEntity();
    /**
     * Holds the query state (page, timeType, type) that loadRecords sends with each request.
     */
    public final UserAssetRecord assetRecord = new UserAssetRecord();
    public FilterDialog typeDialog, timeDialog;
    public int page = 0;//币记录查询下一页
    /**
     * Picks between a reset to page 0 and loading the next page. Set it before calling
     * loadRecords, because the response callback reads it again to decide between replacing and
     * appending.
     */
    public boolean isRefresh = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        StatusBarUtils2.setLightMode(this, false);

        findViewById(R.id.common_title_back).setOnClickListener(new TransactionClickListener(this,0));
        ((TextView) findViewById(R.id.common_title_title)).setText(getString(R.string.transaction_title));
        filterTypeView = findViewById(R.id.transaction_filter_type);
        filterTimeView = findViewById(R.id.transaction_filter_time);
        headTimeView = findViewById(R.id.transaction_head_time);
        tabBackground = findViewById(R.id.transaction_tab_layout_bg);
        recyclerView = findViewById(R.id.refresh_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        refreshLayout = findViewById(R.id.refresh_refresh_layout);
        spendView = findViewById(R.id.transaction_head_spend);
        incomeView = findViewById(R.id.transaction_head_income);
        adapter = new TransactionAdapter();
        recyclerView.setAdapter(adapter);

        // View.post runs this later on the UI thread, after onCreate has finished.
        tabBackground.post(new i_2(this,28));
        assetRecord.setPage(page);
        adapter.setOnItemClickListener(new ItemClickListener(this,9));
        refreshLayout.setOnRefreshListener(new MultiCallbackHandler(this,7));
        refreshLayout.setOnLoadMoreListener(new SwitchCallbackListener(this,9));

        TransactionFilterCallback filterCallback = new TransactionFilterCallback(this);

        // The asset-type filter options are requested once, when the screen is created.
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.ASSET_TYPE_PATH, RequestHelper.buildParams(), filterCallback);

        filterTypeView.setOnClickListener(new SwitchClickListener(this,27));
        filterTimeView.setOnClickListener(new TransactionClickListener(this,1));
    }

    public final void showTotals(String spend, String income, boolean boldStyle) {
        // Every '-' and '+' is stripped before the label is prefixed, so "-1,200" becomes the
        // spend label followed by "1,200".
        spend = getString(R.string.transaction_spend) + spend.replace("-", "").replace("+", "");
        income = getString(R.string.transaction_income) + income.replace("-", "").replace("+", "");
        if (boldStyle) {
            spendView.setText(buildAmountText(spend, true));
            incomeView.setText(buildAmountText(income, false));
        } else {
            spendView.setText(spend);
            incomeView.setText(income);
        }
    }

    /**
     * Colors the part after the label: red when isYuan is true (spend) and green otherwise
     * (income). The span starts at the label's length, so text must begin with that label, as
     * showTotals builds it.
     */
    public final SpannableStringBuilder buildAmountText(String text, boolean isYuan) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        int colorId;
        int start;
        if (isYuan) {
            colorId = getResources().getColor(R.color.colorRed);
            start = getString(R.string.transaction_spend).length();
        } else {
            colorId = getResources().getColor(R.color.colorGreen);
            start = getString(R.string.transaction_income).length();
        }
        span.setSpan(new ForegroundColorSpan(colorId), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public final void updateFilterStyle(boolean selected) {
        Drawable rightDrawable = ContextCompat.getDrawable(this, selected ? R.drawable.ic_arrow_down_solid_white : R.drawable.ic_arrow_solid);
        Drawable bg = ContextCompat.getDrawable(this, selected ? R.drawable.shape_theme_radius_30 : R.drawable.shape_black_tran_30_radius_20);
        @ColorInt int color = ContextCompat.getColor(this, selected ? R.color.white : R.color.textColor_alert_title);
        // The drawables and color are resolved first, but nothing is applied while filterView is
        // null.
        if (filterView == null) {
            return;
        }
        filterView.setTextColor(color);
        filterView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDrawable, null);
        filterView.setBackground(bg);
    }

    public final void loadRecords() {
        // A refresh always restarts at page 0. Load-more advances by one, so page 2 becomes 3.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        assetRecord.setPage(page);

        JsonCallback<TransactionEntity> loadRecordsCallback = new JsonCallback<TransactionEntity>() {

            @Override
            public void onSuccess(int code, String msg, TransactionEntity data) {

                TransactionEntity entity = data;
                // Ends whichever indicator this request started.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                double spend = entity.getTotalExpenditure();
                double income = entity.getTotalIncome();
                showTotals(MoneyFormatUtils.format(spend), MoneyFormatUtils.format(income), true);
                // Empty means the list is null or has no items.
                boolean empty = ((entity.getCenterUserAssetsPlusVOS() == null || entity.getCenterUserAssetsPlusVOS().size() == 0));
                if (empty) {
                    // Only a refresh clears the data and shows the empty view, so an empty
                    // load-more page leaves the list as it is. Inflating with attachToRoot false
                    // uses the parent for layout params without attaching the view.
                    if (isRefresh) {
                        adapter.getData().clear();
                        ViewGroup parent = (ViewGroup) recyclerView.getParent();
                        View view = LayoutInflater.from(TransactionActivity.this).inflate(R.layout.view_empty, parent, false);
                        if (view.getParent() != null) {
                            parent.removeView(view);
                        }
                        adapter.setEmptyView(view);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Non-empty results replace the list on refresh and are appended on load-more.
                if (!empty && !entity.getCenterUserAssetsPlusVOS().isEmpty()) {
                    if (isRefresh) {
                        adapter.setNewData(entity.getCenterUserAssetsPlusVOS());
                    } else {
                        adapter.addData(entity.getCenterUserAssetsPlusVOS());
                    }
                }
            }
        };

        String url = ApiConfig.getBaseUrl() + AppConstants.ApiPaths.ASSET_RECORD_PATH;
        loadRecordsCallback.setUrlTag("/asset/record");
        HashMap<String, Object> params = RequestHelper.buildParams();
        // All three query values come from assetRecord. Only the page is updated in this method,
        // and the type and time filters are taken as they are.
        params.put("page", assetRecord.getPage());
        params.put("timeType", assetRecord.getTimeType());
        params.put("type", assetRecord.getType());
        RequestHelper.postJson("", url, params, loadRecordsCallback);
    }

}
