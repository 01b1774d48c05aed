/*
 * Screen listing anchors' live records for one uid, with a nickname search. onCreateView wires the
 * list, adapter and search controls, then issues the first request when arguments are present. The
 * search button and the editor-action listener both lead to search, which calls loadList, and
 * RecordListCallback fills the adapter from the reply. The uid read from the arguments is kept in
 * a field and reused by every later search.
 */
package app.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lbz.mmzb.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.utils.StringUtils;

import app.decoration.DividerItemDecoration;
import app.http.RequestHelper;
import app.listeners2.EditorActionListener;
import app.listeners2.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordListFragment extends BaseFragment2 implements View.OnClickListener {
    public RecyclerView recyclerView;
    public AnchorLiveAdapter adapter;
    public EditText searchInput;
    public static final int INITIAL_UID = 0;
    /**
     * Stays null when the fragment has no arguments, and later searches then send a null uid.
     */
    public Long uid;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_zbgl, container, false);
        recyclerView = rootView.findViewById(R.id.rv_);
        searchInput = rootView.findViewById(R.id.et_searchhead);
        rootView.findViewById(R.id.tv_searchhead_search).setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new AnchorLiveAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this, 11));
        searchInput.setOnEditorActionListener(new EditorActionListener(2, this));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong returns 0 for a missing key, so a bundle without "uid" loads with uid
            // 0.
            uid = bundle.getLong("uid");
            loadList(null, uid);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_searchhead_search) {
            search();
        }
    }

    public final void search() {
        String keyword = searchInput.getText().toString().trim();
        // Input that is blank after trimming, such as "   ", becomes a null keyword, so the
        // request carries no nickname filter instead of an empty one.
        if (StringUtils.isEmpty(keyword)) {
            loadList(null, uid);
        } else {
            loadList(keyword, uid);
        }
    }

    public final void loadList(String keyword, Long uid) {
        // The loading view is shown before the request, and RecordListCallback hides it when the
        // reply arrives.
        showLoadingView();
        RecordListCallback callback = new RecordListCallback(this);
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/live-client/live/StartRecordList");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("uid", uid);
        // keyword may be null; it is still put into the map under anchorNickName.
        params.put("anchorNickName", keyword);
        RequestHelper.postJson("", url, params, callback);
    }
}
