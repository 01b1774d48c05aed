package app.moneyout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

import app.config.SessionState;
import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * Gold-swap (exchange to gold) records: the first tab of the anchor income screen (pageType 2,
 * anchor coins) and the second tab of the withdrawal records (pageType 3, promotion earnings).
 * Pages of ten, newest first, pulled up for more. The tree names no path of its own for these
 * records; they are read from the promotion withdraw log, whose type tells withdrawals (1) from
 * the swaps of each page type.
 */
public class GoldSwapRecordFragment extends BaseFragment2 {

    public static final int PAGE_SIZE = 10;

    public int pageType = 2;
    public int page = 0;
    /** True while a page is being loaded; a second load waits for it. */
    public boolean loading = false;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter<WithdrawForShare, BaseViewHolder> adapter;
    public final ArrayList<WithdrawForShare> records = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            if (getArguments() != null) {
                pageType = getArguments().getInt("pageType", 2);
            }
            rootView = inflater.inflate(R.layout.fragment_withdraw_records, container, false);
            refreshLayout = rootView.findViewById(R.id.withdraw_records_refresh);
            RecyclerView recyclerView = rootView.findViewById(R.id.withdraw_records_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BaseQuickAdapter<WithdrawForShare, BaseViewHolder>(R.layout.item_moneyoutrecord, records) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, WithdrawForShare item) {
                    holder.setText(R.id.tv_des, getString(R.string.gold_swap));
                    holder.setText(R.id.tv_date, DateUtils.formatDate(item.getUpdateTime()));
                    holder.setText(R.id.tv_money, MoneyFormatUtils.formatMoney(item.getAmount()) + SessionState.getCurrencySymbol());
                    holder.setText(R.id.tv_status, "");
                }
            };
            recyclerView.setAdapter(adapter);
            // The owning screen refreshes the tab itself; here only the next page is pulled.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(layout -> loadData(false));
            loadData(true);
        }
        return rootView;
    }

    /** Starts again from the first page (the income screen's pull to refresh). */
    public void refreshData() {
        loadData(true);
    }

    public void reload() {
        loadData(true);
    }

    /** refresh starts again from the first page; otherwise the next page is appended. */
    public void loadData(boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        int requestPage = refresh ? 0 : page + 1;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("page", requestPage);
        params.put("type", pageType);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/promotion-client/user/withdraw/log", params,
                new JsonCallback<List<WithdrawForShare>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<WithdrawForShare> data) {
                        loading = false;
                        if (!isAdded() || refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadMore();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        page = requestPage;
                        if (refresh) {
                            records.clear();
                        }
                        if (data != null) {
                            records.addAll(data);
                        }
                        refreshLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        if (records.isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            showContentView();
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading = false;
                    }
                });
    }
}
