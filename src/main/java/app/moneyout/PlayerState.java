/*
 * Lists withdrawal records fetched from the gateway's withdraw list with withdrawType 2, one page
 * at a time. onCreateView builds the view once and turns off pull-to-refresh. Pull-up asks for the
 * next page, while reload lets the hosting screen choose between starting again and loading the
 * next page. The records list belongs to this fragment and is also the adapter's data, so the
 * callback edits it and then notifies the adapter. isReady blocks overlapping loads, and page
 * moves forward only on code 0.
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
import com.live.fox.data.entity.Withdraw;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.util.ApiConfig;

/**
 * The anchor's cash withdrawals, the second tab of the income screen: pages of ten, newest first,
 * pulled up for more.
 */
public class PlayerState extends BaseFragment2 {

    /** Withdrawal type of the anchor's income in /center-client/user/withdraw/list. */
    public static final int ANCHOR_WITHDRAW_TYPE = 2;
    public static final int PAGE_SIZE = 10;

    /** True while a page is being loaded; a second load waits for it. */
    public boolean isReady = false;
    /**
     * Index of the last page loaded with code 0.
     */
    public int page = 0;
    public SmartRefreshLayout refreshLayout;
    public WithdrawRecordAdapter adapter;
    /**
     * This same instance is given to the adapter, so it is cleared and filled in place and must
     * never be replaced.
     */
    public final ArrayList<Withdraw> records = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_withdraw_records, container, false);
            refreshLayout = rootView.findViewById(R.id.withdraw_records_refresh);
            RecyclerView recyclerView = rootView.findViewById(R.id.withdraw_records_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new WithdrawRecordAdapter(this, records);
            recyclerView.setAdapter(adapter);
            // The income screen refreshes both tabs itself; here only the next page is pulled.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(layout -> loadData(false));
            // Page 0 is the first load.
            loadData(true);
        }
        return rootView;
    }

    /**
     * true starts again from page 0, and false appends the next page.
     */
    public void reload(boolean refresh) {
        loadData(refresh);
    }

    /** refresh starts again from the first page; otherwise the next page is appended. */
    public void loadData(boolean refresh) {
        // A call made while a load runs is dropped, even a refresh from the hosting screen.
        if (isReady) {
            return;
        }
        isReady = true;
        // With page at 1, a load-more asks for page 2.
        int requestPage = refresh ? 0 : page + 1;
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("page", requestPage);
        params.put("withdrawType", ANCHOR_WITHDRAW_TYPE);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/user/withdraw/list", params,
                new JsonCallback<List<Withdraw>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Withdraw> data) {
                        // The flag is cleared before the isAdded check, so a late response still
                        // frees the guard.
                        isReady = false;
                        if (!isAdded()) {
                            return;
                        }
                        // Refresh is off, so only the load-more indicator can be running.
                        refreshLayout.finishLoadMore();
                        if (code != 0) {
                            ToastUtils.show(msg);
                            return;
                        }
                        // page changes only on success, so a failed load-more asks for the same
                        // page again.
                        page = requestPage;
                        if (refresh) {
                            records.clear();
                        }
                        if (data != null) {
                            records.addAll(data);
                        }
                        // A page of ten keeps load-more on, and fewer rows turn it off.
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
                        // Cleared here as well as in onSuccess.
                        isReady = false;
                    }
                });
    }
}
