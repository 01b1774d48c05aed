/*
 * Shows one column of live rooms as a two-column grid with pull-to-refresh and load-more turned
 * off. The column type comes from the "arg_type" argument and is also passed as the page number to
 * AnchorListCallback, which fills the adapter. The public fields are shared state:
 * AnchorListCallback hides the skeleton, ends the refresh and applies listState, and
 * ScrollStateSaver updates listState while the list scrolls.
 */
package app.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.SpacingItemDecoration;
import app.http.LiveRequest;
import app.listeners.DispatchingListener;
import com.live.fox.utils.DensityUtils;
import com.lbz.mmzb.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.home.LiveListAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class LiveListFragment extends BaseFragment2 {
    public LiveListAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public int type;
    public RecyclerViewSkeletonScreen skeletonScreen;
    public Parcelable listState;
    public static final int DEFAULT_TYPE = 0;

    /**
     * The launcher is registered when the fragment object is built, because the Activity Result
     * API requires registration before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchingListener(this, 26));


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_room_list, container, false);

        Bundle arguments = getArguments();
        // Without arguments, type stays at its default of 0.
        if (arguments != null) this.type = arguments.getInt("arg_type");
        refreshLayout = rootView.findViewById(R.id.home_live_room_refreshLayout);
        recyclerView = rootView.findViewById(R.id.home_live_room_list);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // Items are spaced by 4 dp, converted to pixels for the current screen density.
        SpacingItemDecoration decoration = new SpacingItemDecoration(DensityUtils.dp2px(requireActivity(), 4f));
        recyclerView.addItemDecoration(decoration);
        adapter = new LiveListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Thêm listener lưu vị trí
        recyclerView.addOnScrollListener(new ScrollStateSaver(this));

        adapter.setOnItemClickListener(new SwitchCallbackListener(this,5));

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new o0_2(this, 26));

        int page_index = this.type;
        LiveRequest.getLiveList(type, new AnchorListCallback(this, page_index));
        // The skeleton covers the list while the request is in flight; AnchorListCallback checks
        // it for null before hiding it.
        skeletonScreen = new RecyclerViewSkeletonScreen.Builder(recyclerView)
                .adapter(adapter)
                .load(R.layout.item_live_loading)
                .show();

        return rootView;
    }


}
