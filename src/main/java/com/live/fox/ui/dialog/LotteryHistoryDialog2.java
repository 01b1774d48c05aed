/*
 * Shows a paged history in a bottom sheet. onCreateDialog places a full-width window at the
 * bottom, and onViewCreated reads lotteryName and nickName from the arguments, builds an empty
 * list and starts the first load. The refresh and load-more listeners change the shared page field
 * and then call loadHistory. loadHistory posts lotteryName and page, and its callback either
 * replaces or extends the adapter's rows and closes whichever spinner was running. The static
 * applyIconBackground turns a value from 1 to 6 into a TextView background drawable.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom-sheet dialog that lists past draw results of the fish-shrimp-crab lottery, page by page,
 * each value drawn as its icon (HistoryKsAdapter).
 */
public class LotteryHistoryDialog2 extends DialogFragment {
    /**
     * Zero-based page for the next request. Load-more raises it before the call, and a failed
     * load-more lowers it again, so a retry asks for the same page.
     */
    public int page = 0;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView titleView;

    public HistoryKsAdapter adapter;
    /**
     * Both are read from the arguments in onViewCreated: lotteryName goes into every request and
     * nickName becomes the title.
     */
    public String lotteryName, nickName;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        //设置dialog大小位置
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet spans the full width and its height follows the content. These values reach
        // the window only through the setAttributes call after the window is styled.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        android.support.v4.media.d_2.w(window, Gravity.BOTTOM, 0.05F, R.color.transparent, R.style.ActionSheetDialogAnimation);
        window.setAttributes(lp);
        return dialog;
    }


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be set before the dialog is shown, because every request needs
        // lotteryName.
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
        // Starts empty; only the callback in loadHistory fills it, through setNewData or addData.
        adapter = new HistoryKsAdapter(this, new ArrayList<>());

        recyclerView.setAdapter(adapter);
        // A refresh starts again from the first page; a load-more asks for the next one.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 0;
            loadHistory(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            loadHistory(false);
        });
        // The first load asks for page 0 and replaces the list.
        loadHistory(true);
    }

    public final void loadHistory(boolean isRefresh) {
        // Both values are copied when the call is made, so the request carries the page current at
        // that moment even if a listener changes the field before the response.
        String lotteryName = this.lotteryName;
        int page = this.page;

        JsonCallback callback = new JsonCallback<List<LsResult>>() {
            @Override
            public final void onSuccess(int code, String msg, List<LsResult> o) {
                List list = (List) o;
                // Only code 0 touches the list. Any other code closes the running spinner and
                // shows the server's message.
                if (code == 0) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // Every successful refresh turns load-more back on, since
                        // finishLoadMoreWithNoMoreData may have turned it off after an earlier
                        // short page.
                        refreshLayout.setEnableLoadMore(true);
                        // An empty or null first page only shows a toast; the rows already in the
                        // adapter stay as they are.
                        if (list == null || list.size() == 0) {
                            ToastUtils.show(refreshLayout.getContext().getString(R.string.noList));
                        } else {
                            adapter.setNewData(list);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (list != null) {
                            adapter.addData(list);
                        }
                    }
                    // a short page means there is nothing more to load
                    if (list != null && list.size() < 10) {
                        // If 23 rows come back as 10, 10 and 3, the third page turns load-more
                        // off. A page of exactly 10 keeps it on, so the next, empty page is what
                        // stops it. A null list leaves it on.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        // Undoes the page++ of the load-more listener, so the next load-more
                        // requests the same page again. A refresh needs no undo because it always
                        // restarts at 0.
                        LotteryHistoryDialog2.this.page--;
                    }
                    ToastUtils.show(msg);
                }
            }
        };

        String p = android.support.v4.media.d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
        HashMap<String, Object> mapB = RequestHelper.buildParams();
        mapB.put("lotteryName", lotteryName);
        mapB.put("page", page);
        RequestHelper.postJson("", p, mapB, callback);
    }

    /**
     * Maps the values 1 to 6 onto six background drawables of textView. Any other value leaves the
     * background unchanged.
     */
    public static void applyIconBackground(LotteryHistoryDialog2 dialog, TextView textView, int iconType) {

        if (1 == iconType) {
            textView.setBackgroundResource(R.drawable.fllu);
        } else if (2 == iconType) {
            textView.setBackgroundResource(R.drawable.flxie);
        } else if (3 == iconType) {
            textView.setBackgroundResource(R.drawable.frji);
        } else if (4 == iconType) {
            textView.setBackgroundResource(R.drawable.frfish);
        } else if (5 == iconType) {
            textView.setBackgroundResource(R.drawable.flpangxie);
        } else if (6 == iconType) {
            textView.setBackgroundResource(R.drawable.flxia);
        }
    }
}
