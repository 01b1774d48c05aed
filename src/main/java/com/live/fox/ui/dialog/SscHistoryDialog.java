/*
 * A bottom-sheet dialog fragment that lists a lottery's draw history page by page, with rows bound
 * by SscHistoryAdapter. newInstance puts the lottery name and title into the arguments and adds
 * the fragment to DialogRegistry. onViewCreated reads them, attaches DispatchingListener and o0_2
 * as the refresh and load-more handlers, and loads the first page. loadHistory posts the name and
 * current page. Its callback replaces rows on a refresh, appends them on a load-more, and marks
 * the end of the list when fewer than ten rows arrive.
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
import com.live.fox.common.DialogRegistry;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestHelper;
import app.listeners.DispatchingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SscHistoryDialog extends DialogFragment {

    public String lotteryName;
    public String nickName;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SscHistoryAdapter adapter;

    /**
     * Zero-based page index sent with each request. loadHistory only reads it (and steps it back
     * after a failed load more), so whatever triggers refresh or load-more must set it first.
     */
    public int page = 0;

    public static SscHistoryDialog newInstance(String lotteryName,String nickName) {
        SscHistoryDialog fragment = new SscHistoryDialog();
        Bundle args = new Bundle();
        args.putString("lotteryName", lotteryName);
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        // Every instance built through newInstance is added to the shared registry.
        DialogRegistry.dialogs.add(fragment);
        return fragment;
    }
    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built on the host activity, so requireActivity throws if the fragment is
        // not attached.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        android.support.v4.media.d_2.w(window, Gravity.BOTTOM,
                0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);

        window.setAttributes(lp);
        return dialog;
    }
    @Override
    public  View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, lotteryName and nickName stay null: the title is set to null and the
        // request sends a null name.
        if(null != getArguments()){
            lotteryName = getArguments().getString("lotteryName");
            nickName = getArguments().getString("nickName");

        }

        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(nickName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SscHistoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Both handlers are built with this fragment and a number and, per the page field's rule,
        // must set page before calling loadHistory.
        refreshLayout.setOnRefreshListener(new DispatchingListener(this, 19));
        refreshLayout.setOnLoadMoreListener(new androidx.fragment.app.o0_2(this,18));

        // The first load runs as a refresh, so its rows replace the empty adapter and load-more is
        // enabled once it succeeds.
        loadHistory(true);
    }

    public final void loadHistory(boolean refresh){

        // The name and page are each read once here and go straight into the request parameters
        // below.
        String lotteryName2=lotteryName;

        int page2=page;

        JsonCallback my =  new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<LsResult> data) {
                List<LsResult> posts = (List<LsResult>)data;
                if(code == 0){
                    // A refresh finishes the refresh indicator and re-enables load-more. An empty
                    // refresh only shows a toast and keeps the rows already shown.
                    if(refresh){
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if(posts==null || posts.size()==0){
                            ToastUtils.showToast(refreshLayout.getContext().getString(R.string.noList));
                        }else {
                            adapter.setNewData(posts);
                        }
                    } else {
                        // A load-more appends the new rows after the existing ones; a null list
                        // adds nothing.
                        refreshLayout.finishLoadMore();
                        if (posts != null) {
                            adapter.addData(posts);
                        }
                    }

                    // fewer than a full page means there is nothing more to load
                    if (posts != null && posts.size() < 10) {
                        // For example, 7 rows mark the list as having no more data, while a full
                        // 10 leave load-more available. A null list skips this check.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    // A non-zero code shows the server message and finishes the refresh or load
                    // more; the list is left as it was and a failed load-more's page is stepped back.
                    if(refresh){
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        SscHistoryDialog.this.page--;
                    }
                    ToastUtils.showToast(msg);
                }
            }
        };



        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("lotteryName", lotteryName2);
        params.put("page", page2);
        // The reply is handled later in the callback above; this method returns as soon as the
        // request is posted.
        RequestHelper.postJson("", url, params, my);
    }




}
