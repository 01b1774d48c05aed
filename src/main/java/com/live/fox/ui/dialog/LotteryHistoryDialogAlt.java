/*
 * Shows a paged list of past draws for one lottery in a bottom sheet, with rows drawn by
 * HistoryLhcAdapter and the nickname as its title. newInstance puts both strings into the
 * arguments and registers the fragment in DialogRegistry.openDialogs; onViewCreated reads them,
 * sets up the list, attaches a DispatchingListener for refresh and a PageLoadMoreListener for load
 * more, and runs a first refresh. loadHistory sends the name and current page; a refresh reply
 * replaces the rows, a load-more reply appends them, and fewer than ten rows end paging.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.RequestHelper;
import app.listeners.DispatchingListener;

import com.live.fox.R;
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LotteryHistoryDialogAlt extends DialogFragment {
    public String lotteryName, nickName;

    /**
     * The name and nickname are kept in the arguments bundle so onViewCreated can read them back,
     * including after the fragment is recreated.
     */
    public static LotteryHistoryDialogAlt newInstance(String lotteryName, String nickName) {
        LotteryHistoryDialogAlt dialogWithdraw = new LotteryHistoryDialogAlt();
        Bundle bundle = new Bundle();
        bundle.putString("lotteryName", lotteryName);
        bundle.putString("nickName", nickName);
        dialogWithdraw.setArguments(bundle);
        DialogRegistry.openDialogs.add(dialogWithdraw);
        return dialogWithdraw;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Creates a title-less dialog that closes on an outside tap; -1 and -2 are MATCH_PARENT
        // and WRAP_CONTENT, giving full width and content height.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true); //点击对话框以外的地方会让对话框消失

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.height = -2;

        d_2.w(window, Gravity.BOTTOM, 0.05F, R.color.transparent, R.style.ActionSheetDialogAnimation);

        // The width and height edited on lp take effect only when written back here.
        window.setAttributes(lp);

        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned here is the one whose children onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    public TextView titleView;
    public HistoryLhcAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are only present when the fragment was built by newInstance; the adapter
        // starts with an empty list.
        Bundle bundle = getArguments();
        lotteryName = bundle.getString("lotteryName");
        nickName = bundle.getString("nickName");
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(nickName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HistoryLhcAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // DispatchingListener receives this fragment and the value 18; its handling is not shown
        // here.
        refreshLayout.setOnRefreshListener(new DispatchingListener(this, 18));
        refreshLayout.setOnLoadMoreListener(new PageLoadMoreListener(this));
        // The first call is a refresh, so load more is enabled only once it returns code 0.
        loadHistory(true);
    }

    /**
     * loadHistory reads this value and only steps it back after a failed load more, so it must
     * be set before loadHistory is called.
     */
    public int page = 0;
    /**
     * The name and page are captured at call time, so a change to page after this point affects
     * only the next request; refresh decides whether the reply replaces or extends the rows.
     */
    public final void loadHistory(boolean refresh) {
        String name = lotteryName;
        int currentPage = page;
        JsonCallback callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<LsResult> data) {
                List<LsResult> results = (List<LsResult>) data;
                // Any non-zero code shows the server message, leaves the list untouched, finishes
                // the pending refresh or load more and steps a failed load-more's page back.
                if (code == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // When the first page comes back empty or null, the old rows stay and the
                        // noList message is shown.
                        if (null == results || results.size() == 0) {
                            ToastUtils.show(refreshLayout.getContext().getString(R.string.noList));
                        } else {
                            adapter.setNewData(results);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (null != results) {
                            adapter.addData(results);
                        }
                    }
                    // Example: 4 rows is below 10, so no more loads are offered; 10 rows keeps
                    // load more open, and a null list skips the check.
                    if (null != results && results.size() < 10)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        LotteryHistoryDialogAlt.this.page--;
                    }
                    ToastUtils.show(msg);
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
        // The common parameter map gets the lottery name and page before it is posted as JSON.
        HashMap<String, Object> formBody = RequestHelper.buildParams();
        formBody.put("lotteryName", name);
        formBody.put("page", currentPage);
        RequestHelper.postJson("", url, formBody, callback);
    }

}
