package app.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of AnchorRankActivity: the anchor's contributors, most given first. The "pageType"
 * argument says which tab it is (1 today, 2 month); the list arrives through setRankList.
 */
public class RankListFragment extends BaseFragment2 {

    public int pageType;
    public List<Rank> rankList;
    public RankListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("pageType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rank_list, container, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.rv_rank_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RankListAdapter();
            recyclerView.setAdapter(adapter);
            // A list that arrived before the view existed is drawn now.
            if (rankList != null) {
                setRankList(rankList);
            } else {
                showLoadingView();
            }
        }
        return rootView;
    }

    /** Shows the list; before the view exists it is only kept for onCreateView. */
    public final void setRankList(List<Rank> rankList) {
        this.rankList = rankList;
        if (adapter == null) return;
        adapter.setNewInstance(new ArrayList<>(rankList));
        if (rankList.isEmpty()) {
            showEmptyView("");
        } else {
            showContentView();
        }
    }

    /** A contributor row: place, avatar (hidden users show the mystery icon), name and amount. */
    public static final class RankListAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {
        public RankListAdapter() {
            super(R.layout.item_rankdetail);
        }

        @Override
        protected void convert(BaseViewHolder holder, Rank rank) {
            if (rank.getRankHidden() == 0) {
                ImageLoader.loadAvatar(getContext(), rank.getAvatar(), holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, rank.getNickname());
            } else {
                holder.setImageResource(R.id.iv_head, R.drawable.ic_shenmi);
                holder.setText(R.id.tv_name, getContext().getString(R.string.mysteriousMan));
            }
            holder.setGone(R.id.iv_zbz, true);
            holder.setText(R.id.tv_ranknum, String.valueOf(getItemPosition(rank) + 1));
            holder.setText(R.id.tv_sendnum, MoneyFormatUtils.formatNumber(rank.getRankValue()));
        }
    }
}
