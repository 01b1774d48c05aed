/*
 * Shows a user's withdrawal records in a pull-to-refresh, load-more list that is filtered by a
 * four-way tab. The withdrawType argument picks the mode: 3 fetches the promotion withdrawal log,
 * 4 the family list, and any other value the general withdrawal list. Modes 1 and 4 show Withdraw
 * rows from withdrawList through WithdrawAdapter; other modes show WithdrawForShare rows from
 * shareList through ShareWithdrawAdapter. Each loader posts the current page and, on reply, closes
 * the refresh or load-more indicator, merges the rows into its list and calls filterByTab, which
 * puts the rows matching the selected tab into the adapter. onCreateView must run first, because
 * the loaders and filterByTab use the views and adapter it creates.
 */
package app.moneyout;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.live.bw.R;
import com.live.fox.common.BaseFragment4;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Withdraw;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.ui.mine.activity.UiRunnable;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;

public class WithdrawFragment extends BaseFragment4 {

    /**
     * Sent as the page number by each of the three record requests. It is read when the request is
     * built, not when the reply arrives.
     */
    public int page = 0;
    public int tabType = 1;//1.全部；2.通过；3.待审核；4.拒绝
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Either a WithdrawAdapter or a ShareWithdrawAdapter, matching withdrawType; filterByTab hands
     * it lists of the matching row type.
     */
    public BaseQuickAdapter adapter;
    /**
     * Set from the fragment arguments in onCreateView. Throughout this class, 1 and 4 select the
     * Withdraw path and other values the share path.
     */
    public int withdrawType = 1;
    /**
     * Holds Withdraw rows for modes 1 and 4. A refresh of the general list replaces it with the
     * reply list itself, while a family-list refresh clears it and refills it.
     */
    public List<Withdraw> withdrawList = new ArrayList<>();
    /**
     * Holds WithdrawForShare rows loaded by loadPromotionLog; a refresh that returns no rows keeps
     * the earlier contents.
     */
    public List<WithdrawForShare> shareList = new ArrayList<>();

    /**
     * The mode goes into the arguments bundle so that onCreateView can read it, also after the
     * system recreates the fragment.
     */
    public static WithdrawFragment newInstance(int withdrawType) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putInt("withdrawType", withdrawType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Loads one page of family withdrawals. The flag is true for a pull-to-refresh and false for a
     * load-more, and it decides which indicator is closed.
     */
    public final void loadFamilyList(boolean boo) {
        int pgs = page;
        JsonCallback<List<Withdraw>> jsonCallback = new JsonCallback<List<Withdraw>>() {
            @Override
            public void onSuccess(int code, String msg, List<Withdraw> info) {

                List<Withdraw> data = (List<Withdraw>) info;
                hideLoading();
                if (code == 0) {
                    // A refresh discards both the stored rows and the adapter's rows before the
                    // new page is appended. It also re-enables load-more, which an earlier short
                    // page may have switched off.
                    if (boo) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        withdrawList.clear();
                        adapter.getData().clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    if (data == null || data.size() == 0) {
                        showEmpty(getString(R.string.noFamilyRecord));
                    } else {
                        withdrawList.addAll(data);
                        filterByTab(tabType);
                        // Pages are treated as holding ten rows. A reply of, say, 7 rows is taken
                        // as the last page, and the footer switches to its no-more-data state.
                        if (data.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (boo) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // On a nonzero code the server message is toasted and the empty view gets the
                    // fixed no-family-record text; withdrawList is left untouched.
                    ToastUtils.show(msg);
                    showEmpty(getString(R.string.noFamilyRecord));
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/center-client/user/withdraw/family/list");
        HashMap<String, Object> stringObjectHashMap = RequestHelper.buildParams();
        stringObjectHashMap.put("page", pgs);
        RequestHelper.postJson("", url, stringObjectHashMap, jsonCallback);
    }

    /**
     * Asks for the current page, with the withdrawType captured when the call is made.
     */
    public final void loadWithdrawList(boolean boo) {
        int withdrawType = this.withdrawType;
        JsonCallback<List<Withdraw>> jsonCallback = new JsonCallback<List<Withdraw>>() {
            @Override
            public void onSuccess(int code, String msg, List<Withdraw> info) {
                List<Withdraw> data = (List<Withdraw>) info;
                hideLoading();
                if (code == 0) {
                    // On refresh the adapter rows are cleared first, so an empty reply leaves the
                    // list blank with the no-record message. A non-empty reply replaces
                    // withdrawList with the reply list itself.
                    if (boo) {
                        adapter.getData().clear();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if (data == null || data.size() == 0) {
                            showEmpty(getString(R.string.noRecord));
                        } else {
                            withdrawList = data;
                            filterByTab(tabType);
                        }
                    } else {
                        // Load-more appends to the stored rows and filters again; a null reply
                        // only closes the indicator.
                        refreshLayout.finishLoadMore();
                        if (data != null) {
                            withdrawList.addAll(data);
                            filterByTab(tabType);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // This check covers both refresh and load-more. Any reply under 10 rows, an
                    // empty one included, ends further loading, while a null reply does not.
                    if (data != null && data.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (boo) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtils.show(msg);
                    // Unlike the family list, a failure shows the server's own message in the
                    // empty view as well as in the toast.
                    showEmpty(msg);
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/center-client/user/withdraw/list");
        HashMap<String, Object> stringObjectHashMap = RequestHelper.buildParams();
        stringObjectHashMap.put("page", page);//page：页码
        stringObjectHashMap.put("withdrawType", withdrawType);
        RequestHelper.postJson("", url, stringObjectHashMap, jsonCallback);
    }

    /**
     * Loads one page of type-1 promotion withdrawals into shareList, using the same refresh or
     * load-more flag as the other loaders.
     */
    public final void loadPromotionLog(boolean boo) {
        int pgs = page;
        JsonCallback<List<WithdrawForShare>> jsonCallback = new JsonCallback<List<WithdrawForShare>>() {
            @Override
            public void onSuccess(int code, String msg, List<WithdrawForShare> info) {
                List<WithdrawForShare> data = (List<WithdrawForShare>) info;
                hideLoading();
                // Each non-null reply is serialized back to JSON with Gson and written to the log
                // together with its code and message.
                if (data != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    LogUtils2.log(code + "," + msg + "," + json);
                }
                if (code == 0) {
                    if (boo) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty refresh reply does not clear shareList, so the earlier rows are
                        // filtered and shown again.
                        if (data != null && data.size() != 0) {
                            shareList = data;
                        }
                        filterByTab(tabType);
                    } else {
                        refreshLayout.finishLoadMore();
                        if (data != null) {
                            shareList.addAll(data);
                            filterByTab(tabType);
                        }
                    }

                    if (data != null && data.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (boo) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // A failure here goes through showError from the base fragment instead of a
                    // toast and an empty view.
                    showError(msg);
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/promotion-client/user/withdraw/log");
        HashMap<String, Object> stringObjectHashMap = RequestHelper.buildParams();
        stringObjectHashMap.put("page", pgs);//page：页码
        stringObjectHashMap.put("type", 1);
        RequestHelper.postJson("", url, stringObjectHashMap, jsonCallback);
    }

    /**
     * Rebuilds the adapter's rows from the stored list for the given tab, reading withdrawList in
     * modes 1 and 4 and shareList otherwise. Tabs 2 to 4 build a fresh list of matching rows. A
     * tab with no rows clears the adapter and shows the empty-data message. A tabType outside 1 to
     * 4 changes nothing.
     */
    public final void filterByTab(int tabType) {
        switch (tabType) {
            case 1://全部
                if (withdrawType == 1
                        || withdrawType == 4) {
                    // A null withdrawList returns without touching the adapter, so the rows
                    // already shown stay on screen.
                    if (withdrawList == null) {
                        return;
                    }
                    if (withdrawList.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        // The adapter receives withdrawList itself rather than a copy, unlike the
                        // share branch below, which copies shareList.
                        adapter.setNewData(withdrawList);
                    }
                } else {
                    List<WithdrawForShare> withdrawForShares = new ArrayList<>(shareList);
                    if (withdrawForShares.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(withdrawForShares);
                    }
                }
                break;
            case 2://通过
                if (withdrawType == 1
                        || withdrawType == 4) {
                    if (withdrawList == null) {
                        return;
                    }
                    List<Withdraw> adminList = new ArrayList<>();
                    for (int i = 0; i < withdrawList.size(); i++) {
                        // Passed means status 5 or 1. For example, stored statuses [1, 2, 5, 0]
                        // give two rows, the first and the third.
                        if (withdrawList.get(i).getStatus() == 5 || withdrawList.get(i).getStatus() == 1) {
                            adminList.add(withdrawList.get(i));
                        }
                    }
                    if (adminList.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(adminList);
                    }
                } else {
                    List<WithdrawForShare> adminList = new ArrayList<>();
                    for (int i = 0; i < shareList.size(); i++) {
                        WithdrawForShare item = shareList.get(i);
                        // Share rows count in this and the next two tabs only when their type is
                        // 1; the all tab above shows every type.
                        if (item.getType() == 1 && (item.getStatus() == 1 || item.getStatus() == 5)) {
                            adminList.add(item);
                        }
                    }
                    if (adminList.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(adminList);
                    }
                }
                break;
            case 3://待审核
                if (withdrawType == 1
                        || withdrawType == 4) {
                    if (withdrawList == null) {
                        return;
                    }
                    List<Withdraw> adminList3 = new ArrayList<>();
                    for (int i = 0; i < withdrawList.size(); i++) {
                        // Pending covers statuses 0, 3, 4 and 7 for Withdraw rows. The share
                        // branch below accepts only 0 and 7, the two values ShareWithdrawAdapter
                        // labels as pending.
                        if (withdrawList.get(i).getStatus() == 0
                                || withdrawList.get(i).getStatus() == 3
                                || withdrawList.get(i).getStatus() == 4
                                || withdrawList.get(i).getStatus() == 7) {
                            adminList3.add(withdrawList.get(i));
                        }
                    }
                    if (adminList3.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(adminList3);
                    }
                } else {
                    List<WithdrawForShare> adminList3 = new ArrayList<>();
                    for (int i = 0; i < shareList.size(); i++) {
                        WithdrawForShare item = shareList.get(i);
                        if (item.getType() == 1 && (item.getStatus() == 0 || item.getStatus() == 7)) {
                            adminList3.add(item);
                        }
                    }
                    if (adminList3.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(adminList3);
                    }
                }
                break;
            case 4://拒绝
                if (withdrawType == 1
                        || withdrawType == 4) {
                    if (withdrawList == null) {
                        return;
                    }
                    List<Withdraw> adminList5 = new ArrayList<>();
                    for (int i = 0; i < withdrawList.size(); i++) {
                        // Rejected is status 2 alone here; share rows also accept 6, which matches
                        // ShareWithdrawAdapter's rejected label.
                        if (withdrawList.get(i).getStatus() == 2) {
                            adminList5.add(withdrawList.get(i));
                        }
                    }
                    if (adminList5.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(adminList5);
                    }
                } else {
                    List<WithdrawForShare> adminList5 = new ArrayList<>();
                    for (int i = 0; i < shareList.size(); i++) {
                        WithdrawForShare item = shareList.get(i);
                        if (item.getType() == 1 && (item.getStatus() == 2 || item.getStatus() == 6)) {
                            adminList5.add(item);
                        }
                    }
                    if (adminList5.size() == 0) {
                        adapter.getData().clear();
                        showEmpty(getString(R.string.empty_data));
                    } else {
                        showContent();
                        adapter.setNewData(adminList5);
                    }
                }
                break;
        }
    }

    /**
     * Inflates a fresh empty view on each call and installs it on the adapter, which shows it
     * while it has no rows. The recycler view's parent is passed only to give the view that
     * parent's layout parameters; the view is not attached there. requireContext throws
     * IllegalStateException when the fragment is detached, so this must run while the fragment is
     * attached.
     */
    public final void showEmpty(String message) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View empty = LayoutInflater.from(requireContext()).inflate(com.lbz.mmzb.R.layout.view_empty, parent, false);
        TextView tvMessage = empty.findViewById(com.lbz.mmzb.R.id.tv_empty);
        tvMessage.setText(message);

        adapter.setEmptyView(empty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.lbz.mmzb.R.layout.layout_withdrawals_fragment, container, false);
        Bundle bundle = getArguments();
        // Without arguments withdrawType keeps its default of 1. If the arguments lack the key,
        // getInt returns 0, and the default branches below apply.
        if (bundle != null) {
            withdrawType = bundle.getInt("withdrawType");
        }
        refreshLayout = rootView.findViewById(com.lbz.mmzb.R.id.tab_layout_refresh_layout);
        recyclerView = rootView.findViewById(com.lbz.mmzb.R.id.tab_layout_recycler_view);
        String[] titleLists = getResources().getStringArray(R.array.withdrawal_tab_title);
        TabLayout tabLayout = rootView.findViewById(com.lbz.mmzb.R.id.tab_layout_title);
        // Every mode gets the same tab titles from one string array.
        for (String s : titleLists) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));

        // Modes 1 and 4 make the status bar transparent and show a titled bar, and only mode 1
        // passes true as the last argument to setupTitleBar. Any other mode hides the title bar.
        switch (withdrawType) {
            case 1:
                StatusBarUtils.setTransparent(getActivity());
                StatusBarUtils2.setStatusBarMode(requireActivity(), true);
                StatusBarUtils2.setNavigationBarMode(requireActivity(), false);
                setupTitleBar(rootView, getString(R.string.goldTixianRecord), true);
                break;
            case 4:
                StatusBarUtils.setTransparent(getActivity());
                StatusBarUtils2.setStatusBarMode(requireActivity(), true);
                StatusBarUtils2.setNavigationBarMode(requireActivity(), false);
                setupTitleBar(rootView, getString(R.string.jiazhutixian), false);
                break;
            default:
                setupTitleBar(rootView, "", false);
                titleBar.setVisibility(View.GONE);
                break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter must exist before filterByTab(1) below and before any reply arrives, because
        // both write into it.
        if (withdrawType == 1 || withdrawType == 4) {
            adapter = new WithdrawAdapter(this, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new ShareWithdrawAdapter(this, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }

        refreshLayout.setOnRefreshListener(new MultiCallbackHandler(this, 12));
        refreshLayout.setOnLoadMoreListener(new SwitchCallbackListener(this, 14));

        // This runs while both lists are still empty, so the empty-data view stays in place until
        // the first reply.
        filterByTab(1);
        if (withdrawType == 3) {
            // Mode 3 relabels the second-to-last tab as pending review; with four titles, that is
            // the tab at index 2.
            TabLayout.Tab tabAt = tabLayout.getTabAt(titleLists.length - 2);
            if (tabAt != null) {
                tabAt.setText(getString(R.string.pending_review));
            }
            loadPromotionLog(true);
        } else if (withdrawType == 4) {
            loadFamilyList(true);
        } else {
            loadWithdrawList(true);
        }
        // The loading indicator is shown after the request is posted; each loader's callback hides
        // it when its reply arrives.
        showLoading();

        recyclerView.postDelayed(new UiRunnable(this, 5), 500);
        return rootView;
    }
}
