/*
 * Shows the current user's lottery bet history as a bottom-sheet list with pull-to-refresh and
 * load-more. onViewCreated sets up the RecyclerView, the adapter, the click and refresh listeners
 * and a skeleton placeholder, then calls loadBetHistory(true). loadBetHistory posts the user id
 * and the page field to the bet-history endpoint. Its callback hides the skeleton, ends the
 * refresh or load-more state, and then replaces rows, appends rows or reports an error. The
 * refresh flag passed in decides which of those paths a result takes.
 */
package lottery.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.lbz.mmzb.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BetResult;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestHelper;
import app.listeners.DispatchingListener;
import app.listeners2.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BetHistoryDialogFragment extends DialogFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BetHistoryAdapter adapter;
    public RecyclerViewSkeletonScreen skeletonScreen;

    public static final int INITIAL_PAGE = 0;
    /**
     * Page index sent with every request; it starts at INITIAL_PAGE and loadBetHistory only reads
     * it.
     */
    public int page = INITIAL_PAGE;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is full width and wraps its height; these window changes are skipped when
        // getWindow returns null.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_mytouzu);
        dialog.setCanceledOnTouchOutside(true);
        // 获取窗口属性
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为全屏
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            android.support.v4.media.d_2.w(window, Gravity.BOTTOM,0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);
            // The width and height are set on the attributes object, so they only take effect once
            // it is written back here.
            window.setAttributes(layoutParams);
        }

        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mytouzu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list and is created before the skeleton builder, which
        // wraps this same adapter.
        adapter = new BetHistoryAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this,2));
        refreshLayout.setOnRefreshListener(new DispatchingListener(this,20));
        refreshLayout.setOnLoadMoreListener(new o0_2(this, 21));

        RecyclerViewSkeletonScreen.Builder skeletonBuilder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        skeletonBuilder.adapter(adapter);
        skeletonBuilder.load(R.layout.item_loading_text);
        // The skeleton is shown before the first request, so the callback's hide call, which runs
        // on every response, has a placeholder to remove.
        skeletonScreen = skeletonBuilder.show();
        loadBetHistory(true);

    }

    /**
     * Requests one page of bets: refresh true replaces the list and re-enables load-more, false
     * appends to it. UserManager must hold a user when this runs, as its uid is read right away.
     */
    public void loadBetHistory(final boolean refresh) {
        Long uid = UserManager.getInstance().getUser().getUid();
        // The page is copied into a local before the callback is built, so the request sends the
        // value it had at call time.
        int page = this.page;
        JsonCallback<List<BetResult>> callback = new JsonCallback<List<BetResult>>() {
            @Override
            public void onSuccess(int code, String message, List<BetResult> result) {
                List t = result;
                // Hidden on success and on error alike, so the placeholder is gone after the first
                // response of either kind.
                skeletonScreen.hide();
                if (code == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // A null or empty first page shows the empty view instead of replacing the
                        // rows.
                        if (t == null || t.size() == 0) {
                            // The empty view is only shown while the fragment is attached to its
                            // host.
                            if (isAdded()) {
                                EmptyViewUtils.showEmpty(recyclerView, adapter);
                            }
                        } else {
                            adapter.setNewData(t);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (t != null && t.size() > 0) {
                            adapter.addData(t);
                        }
                    }

                    // A page with fewer than 10 rows ends paging: for example 7 rows marks
                    // load-more as finished with no more data, while exactly 10 leaves it open. A
                    // null list skips this check.
                    if (t !=null && t.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On a non-zero code only the spinner that matches the request kind is
                    // stopped, the list is left as it is, and the server message is shown as a
                    // toast.
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtils.show(message);
                }

            }
        };

        // The request goes out as JSON carrying uid and page, and the callback above runs once the
        // response arrives.
        String postUrl = android.support.v4.media.d_2.n(new StringBuilder(), "/lottery-client/lottery/getBetHistorByUid");
        HashMap<String, Object> jsonParams = RequestHelper.buildParams();
        jsonParams.put("uid", uid);
        jsonParams.put("page", page);
        RequestHelper.postJson("", postUrl, jsonParams, callback);
    }
}
