/*
 * Shows one player's lottery bet history in a pull-to-refresh list. newInstance packs the query
 * type, user id, lottery name and type into the arguments. onCreateView builds the list and
 * adapter, reads those arguments back and starts the first load. loadHistory posts the request and
 * hands the reply to a TouzuCallback, which fills adapter and refreshLayout directly, so both must
 * be set up before any load starts.
 */
package lottery.history;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.RequestHelper;

import com.lbz.mmzb.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史记录
 */
public class TouzuHistoryFragment extends BaseFragment2 {
    public TouzuAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds the query type read from the arguments, not a page index; it is passed on as
     * queryType.
     */
    public int pageNum = 0;
    public long uid;
    public String lotteryName;
    public int type;

    public static final int FIRST_PAGE = 0;
    /**
     * Sent as the page parameter; nothing in this class changes it from FIRST_PAGE.
     */
    public int page = FIRST_PAGE;

    public static TouzuHistoryFragment newInstance(int queryType, long uid, String lotteryName, int lotctType) {
        TouzuHistoryFragment fragment = new TouzuHistoryFragment();
        Bundle bundle = new Bundle();
        // The query type is stored under the key "pageNum", and onCreateView reads it back under
        // the same key.
        bundle.putInt("pageNum", queryType);
        bundle.putLong("uid", uid);
        bundle.putString("lotteryName", lotteryName);
        bundle.putInt("type", lotctType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_refresh_recycler_view, container, false);
        recyclerView = rootView.findViewById(R.id.refresh_recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_refresh_layout);

        LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        adapter = new TouzuAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwitchCallbackListener(this, 8));

        refreshLayout.setOnRefreshListener(new SwitchCallbackListener(this, 10));
        refreshLayout.setOnLoadMoreListener(new MultiCallbackHandler(this, 9));
        Bundle bundle = getArguments();
        // Without arguments no request is made and the list stays empty.
        if (bundle != null) {
            pageNum = bundle.getInt("pageNum");
            uid = bundle.getLong("uid");
            lotteryName = bundle.getString("lotteryName");
            type = bundle.getInt("type");
            // Passing true makes the callback treat this first load as a refresh, replacing the
            // list rather than appending to it.
            loadHistory(pageNum, true);
        }
        return rootView;
    }

    public final void loadHistory(int queryType, boolean refresh) {
        // uid is boxed to Long here so it can go into the Object-valued parameter map.
        Long uid = this.uid;
        String lotteryName = this.lotteryName;
        int type = this.type;
        int page = this.page;
        JsonCallback callback = new TouzuCallback(this, refresh);
        callback.setUrlTag("getLotteryDetailsHistory");

        String url = d_2.n(new StringBuilder(), "/lottery-client/lottery/getLotteryDetailsHistory");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        params.put("page", page);
        params.put("type", type);
        // queryType comes from the argument, while page, type and lotteryName come from the
        // fields, so a caller can query a different type than the one stored in pageNum.
        params.put("queryType", queryType);
        params.put("lotteryName", lotteryName);

        RequestHelper.postJson("", url, params, callback);
    }
}
