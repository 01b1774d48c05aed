/*
 * Shows one kind of asset record as a paged list fetched from the gateway's asset record path,
 * with pageType sent as "type". onCreateView builds the view once, ties pull-to-refresh to reload
 * and pull-up to loadData(false), then loads page 0. loadData is guarded by the loading flag, and
 * its callback moves page forward only on code 0. A refresh replaces the adapter's rows, while a
 * later page is appended to them. Load-more stays on only while full pages arrive.
 */
package app.moneyout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.ui.adapter.TransactionAdapter;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import app.config.AppConstants;
import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * Gold swap records: the asset records of the kind named by the "pageType" argument (2 the
 * anchor's income swapped to gold, 3 the exchange records), a page of ten at a time, pulled up for
 * more.
 */
public class GoldSwapRecordFragment extends BaseFragment2 {
    public static final int PAGE_SIZE = 10;

    /**
     * Read once from the arguments in onCreateView and sent as "type" with every request.
     */
    public int pageType;
    /**
     * The last page loaded with code 0, counted from 0.
     */
    public int page = 0;
    /** True while a page is being loaded; a second load waits for it. */
    public boolean loading = false;
    public SmartRefreshLayout refreshLayout;
    public TransactionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, listeners and first load are set up only once, and later calls return the same
        // rootView.
        if (rootView == null) {
            Bundle args = getArguments();
            // With no arguments the type is 0.
            pageType = args == null ? 0 : args.getInt("pageType");
            rootView = inflater.inflate(R.layout.fragment_withdraw_records, container, false);
            refreshLayout = rootView.findViewById(R.id.withdraw_records_refresh);
            RecyclerView recyclerView = rootView.findViewById(R.id.withdraw_records_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new TransactionAdapter();
            recyclerView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(layout -> reload());
            refreshLayout.setOnLoadMoreListener(layout -> loadData(false));
            loadData(true);
        }
        return rootView;
    }

    /** Starts again from the first page (pull to refresh). */
    public void reload() {
        loadData(true);
    }

    /** As reload: the hosting screen's refresh reloads this tab. */
    public void refreshData() {
        loadData(true);
    }

    /** refresh starts again from the first page; otherwise the next page is appended. */
    public void loadData(boolean refresh) {
        // Before onCreateView the adapter is null, so an early call is dropped rather than queued.
        if (loading || adapter == null) {
            return;
        }
        loading = true;
        // With page at 2, a load-more asks for page 3 and a refresh asks for page 0.
        int requestPage = refresh ? 0 : page + 1;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("page", requestPage);
        params.put("type", pageType);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + AppConstants.ApiPaths.ASSET_RECORD_PATH, params,
                new JsonCallback<TransactionEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, TransactionEntity data) {
                        // The flag is cleared before the isAdded check, so a response that arrives
                        // after the fragment is detached still frees the guard.
                        loading = false;
                        if (!isAdded()) {
                            return;
                        }
                        // Both indicators are stopped because either gesture may have started this
                        // load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // page is taken from the captured requestPage only now, so a load-more
                        // that fails asks for the same page next time.
                        page = requestPage;
                        List<TransactionEntity.CenterUserAssetsPlus> rows = data == null ? null : data.getCenterUserAssetsPlusVOS();
                        if (refresh) {
                            adapter.getData().clear();
                        }
                        if (rows != null) {
                            adapter.addData(rows);
                        }
                        adapter.notifyDataSetChanged();
                        // Ten rows leave load-more on, while seven rows or a null list turn it
                        // off.
                        refreshLayout.setEnableLoadMore(rows != null && rows.size() >= PAGE_SIZE);
                        // The empty view depends on every row held after this response, not only
                        // on this page.
                        if (adapter.getData().isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            showContentView();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // loading is cleared here as well as in onSuccess, so either path frees
                        // the guard.
                        loading = false;
                    }
                });
    }
}
