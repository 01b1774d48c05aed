/*
 * Shows a lottery's draw history in a full-width dialog anchored to the bottom of the screen, with
 * pull-to-refresh and load-more paging. onViewCreated reads lotteryName and nickName from the
 * arguments, sets up the list with HistoryHnAdapter, installs the refresh and load-more listeners,
 * shows a skeleton placeholder and makes the first load. loadHistory requests the page held in the
 * page field for lotteryName. HistoryRefreshListener sets that field to 0 and
 * HistoryLoadMoreListener increments it before calling, so page must already be set when
 * loadHistory runs.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LotteryHistoryDialog3 extends DialogFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Zero-based page index that loadHistory sends with each request; a failed load-more
     * decrements it again.
     */
    public int page = 0;
    /**
     * Read from the "lotteryName" argument and sent as the request's lotteryName parameter.
     */
    public String lotteryName;
    public HistoryHnAdapter adapter;
    /**
     * Shown over the list while the first response is pending; every reply, success or error,
     * hides it.
     */
    public RecyclerViewSkeletonScreen skeletonScreen;
    public String nickName;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireActivity();
        Dialog dialog = new Dialog(context, R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            d_2.w(window, Gravity.BOTTOM, 0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);
            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get lotteryName and nickName from arguments
        Bundle bundle = getArguments();
        // getString is called on the arguments directly, so the dialog must be given arguments
        // before it is shown; nickName becomes the title.
        lotteryName = bundle.getString("lotteryName");
        nickName = bundle.getString("nickName");

        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(nickName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HistoryHnAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // refresh and load more
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HistoryLoadMoreListener(this));

        // loading screen while waiting for server response
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        // The skeleton is given the real adapter, so hiding the skeleton puts that adapter back on
        // the list.
        skeletonBuilder.adapter(adapter);
        skeletonBuilder.load(R.layout.item_text_loading);
        skeletonScreen = skeletonBuilder.show();

        // The first load is a refresh of page 0.
        loadHistory(true);
    }

    public final void loadHistory(boolean isRefresh) {
        // The callback captures isRefresh, so each reply is handled as the refresh or load-more
        // that issued it.
        JsonCallback callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int errCode, String msg, List<LsResult> originData) {
                List<LsResult> data = (List<LsResult>) originData;
                skeletonScreen.hide();

                if (errCode == 0) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);

                        // A null or empty refresh result keeps the previous rows and only shows
                        // the noList toast.
                        if(data != null && !data.isEmpty()) {
                            adapter.setNewData(data);
                        }else{
                            ToastUtils.show(refreshLayout.getContext().getString(R.string.noList));
                        }
                    } else {
                        // Load more logic
                        refreshLayout.finishLoadMore();
                        // Null data on load-more adds nothing, but the load is still finished.
                        if (data != null) {
                            adapter.addData(data);
                        }
                    }

                    // A page with fewer than 10 items is taken as the last one: a page of 7 rows
                    // marks no more data, while exactly 10 rows leave load-more active, and null
                    // data skips the check.
                    if (data != null && data.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    // On a non-zero errCode the server message is shown and the refresh or load
                    // more is finished; the list stays unchanged and a failed load-more's page is
                    // stepped back.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        LotteryHistoryDialog3.this.page--;
                    }
                    ToastUtils.show(msg);
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
        HashMap<String, Object> params = RequestHelper.newParams();
        params.put("lotteryName", lotteryName);
        // page is read here when the request is built, after the refresh or load-more listener has
        // already changed it.
        params.put("page", page);
        RequestHelper.request("", url, params, callback);
    }

}
