/*
 * onCreateDialog makes a full-width bottom sheet that closes on an outside tap. onViewCreated
 * reads the arguments, sets the title, builds an empty DiceHistoryAdapter and attaches
 * ResetOnRefreshListener and LoadMoreListener, each given this dialog. The listeners and
 * loadHistory share the page field: a listener changes it, and loadHistory sends it together with
 * lotteryName. The response callback then replaces or appends rows, stops the spinner and turns
 * load-more off after a short page.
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
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom-sheet dialog that lists past draw results of the se-die (colour dish) lottery, page by
 * page, each draw shown as its four pieces (DiceHistoryAdapter). The arguments carry lotteryName
 * and nickName.
 */
public class ResultHistoryDialog extends DialogFragment {
    /**
     * Both are set from the arguments in onViewCreated: lotteryName goes with every request and
     * nickName is shown as the title.
     */
    public String lotteryName, nickName;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet spans the full width with a height that follows its content. These values
        // apply only once setAttributes writes them back after the window is styled.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d_2.w(window, Gravity.BOTTOM, 0.05F, R.color.transparent, R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    public TextView titleView;
    public DiceHistoryAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set before the dialog is shown, since lotteryName is needed by
        // every request.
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
        // Starts empty; only the response callback of loadHistory adds rows.
        adapter = new DiceHistoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ResetOnRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The first load always replaces the list.
        loadHistory(true);
    }

    /**
     * Zero-based page sent with every request; ResetOnRefreshListener sets it back to 0 and
     * LoadMoreListener advances it, each before calling loadHistory.
     */
    public int page = 0;

    public final void loadHistory(boolean refresh) {
        // Copied when the call is made, so the request carries the page current at that moment
        // rather than a value a listener sets later.
        String name = lotteryName;
        int currentPage = page;
        JsonCallback<List<LsResult>> callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<LsResult> results) {
                // A failed request shows the message and closes whichever spinner was running. On
                // a load-more it also steps page back, undoing the listener's advance, so the next
                // attempt asks for the same page.
                if (code != 0) {
                    ToastUtils.show(msg);
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        ResultHistoryDialog.this.page--;
                    }
                    return;
                }
                if (refresh) {
                    refreshLayout.finishRefresh();
                    // Turned back on after every successful refresh, because an earlier short page
                    // may have switched load-more off.
                    refreshLayout.setEnableLoadMore(true);
                    // An empty or null first page only shows a toast and leaves any rows already
                    // shown.
                    if (null == results || results.size() == 0) {
                        ToastUtils.show(refreshLayout.getContext().getString(R.string.noList));
                    } else {
                        adapter.setNewData(results);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    // A null load-more page adds nothing and leaves load-more on.
                    if (results != null) {
                        adapter.addData(results);
                    }
                }
                // A page shorter than 10 rows is the last one.
                if (null != results && results.size() < 10) {
                    // For example, 4 rows on page 2 end the loading. Exactly 10 rows keep
                    // load-more on, so the following empty page is what stops it.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
        HashMap<String, Object> formBody = RequestHelper.buildParams();
        formBody.put("lotteryName", name);
        formBody.put("page", currentPage);
        RequestHelper.postJson("", url, formBody, callback);
    }
}
