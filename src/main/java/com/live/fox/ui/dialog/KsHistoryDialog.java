/*
 * A bottom-sheet dialog fragment that pages through a lottery's draw history by name. newInstance
 * stores the lottery name and title in the arguments and registers the fragment in DialogRegistry.
 * onViewCreated reads those arguments, wires the SmartRefreshLayout to HistoryRefreshListener2 and
 * HistoryLoadMoreListener2, and loads the first page. Those listeners set page before calling
 * loadHistory, which posts lotteryName and page; its callback replaces or appends rows and
 * finishes the matching refresh state. KsHistoryAdapter calls back into setDotBackground to draw
 * each result.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KsHistoryDialog extends DialogFragment {

    public String lotteryName;
    public String nickName;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public KsHistoryAdapter adapter;

    /**
     * Zero-based page index sent with each request. The refresh listener resets it to 0, and the
     * load-more listener increments it before calling loadHistory. The callback steps it back when
     * a load-more fails.
     */
    public int page = 0;

    public static KsHistoryDialog newInstance(String lotteryName,String nickName) {
        KsHistoryDialog fragment = new KsHistoryDialog();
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments are expected to be present, as newInstance always sets them.
        lotteryName = arguments.getString("lotteryName");
        nickName = arguments.getString("nickName");
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // The title shows the nickName argument, not the lottery name.
        tvTitle.setText(nickName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new KsHistoryAdapter(this,new ArrayList<>());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new HistoryRefreshListener2(this));
        refreshLayout.setOnLoadMoreListener(new HistoryLoadMoreListener2(this));

        // The first load runs as a refresh, so its rows replace the empty adapter and load-more is
        // enabled once it succeeds.
        loadHistory(true);
    }

    /**
     * Maps the values 1 to 6 onto the dot01 to dot06 drawables. For example, 4 sets dot04, while 0
     * or 7 matches no branch and leaves the background as it was.
     */
    public final void setDotBackground(TextView textView, int dot) {
        if (1 == dot) {
            textView.setBackgroundResource(R.drawable.dot01);
        } else if (2 == dot) {
            textView.setBackgroundResource(R.drawable.dot02);
        } else if (3 == dot) {
            textView.setBackgroundResource(R.drawable.dot03);
        } else if (4 == dot) {
            textView.setBackgroundResource(R.drawable.dot04);
        } else if (5 == dot) {
            textView.setBackgroundResource(R.drawable.dot05);
        } else if (6 == dot) {
            textView.setBackgroundResource(R.drawable.dot06);
        }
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
                        // For example, a page of 7 rows marks the list as having no more data,
                        // while 10 rows leaves load-more available. A null list skips this check.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    // A non-zero code shows the server message and finishes the refresh or load
                    // more; the list is unchanged and a failed load-more's page is stepped back.
                    if(refresh){
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        KsHistoryDialog.this.page--;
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
