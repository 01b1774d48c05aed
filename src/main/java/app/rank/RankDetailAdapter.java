/*
 * Binds one ranking entry to a row of RankDetaiActivity's list, which holds the entries after the
 * podium's top three. Each row shows the avatar and nickname, or the ic_shenmi image and the
 * mysteriousMan string when the entry is rank-hidden. It also shows a live icon and the formatted
 * rank value.
 */
package app.rank;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankDetaiActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.ArrayList;

public final class RankDetailAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {
    public final RankDetaiActivity activity;
    public RankDetailAdapter(RankDetaiActivity activity, ArrayList<Rank> rankList) {
        super(R.layout.item_rankdetail, rankList);
        this.activity = activity;
    }
    @Override
    public final void convert(BaseViewHolder holder, Rank rank) {
        if (rank.getRankHidden() == 0) {
            ImageLoader.loadAvatar(activity.context, rank.getAvatar(), holder.getView(R.id.iv_head));
            holder.setText(R.id.tv_name, rank.getNickname());
        } else {
            holder.setImageResource(R.id.iv_head, R.drawable.ic_shenmi);
            holder.setText(R.id.tv_name, activity.getString(com.live.bw.R.string.mysteriousMan));
        }
        ImageView zbzIcon = holder.getView(R.id.iv_zbz); //直播状态图标
        // The live icon appears only when the entry has a nonzero live id and the activity's
        // rankPageType is neither 2 nor 4. Rows are recycled, so every branch sets visibility
        // explicitly.
        if (rank.getLiveId() != 0) {
            if (2 == activity.rankPageType || 4 == activity.rankPageType) {
                zbzIcon.setVisibility(View.GONE);
            } else {
                zbzIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(activity.context, R.drawable.zhibozhonga, zbzIcon);
            }
        } else {
            zbzIcon.setVisibility(View.GONE);
        }
        // Layout position 0 shows 4, because the callback puts the first three entries on the
        // podium and hands only the rest to this adapter.
        holder.setText(R.id.tv_ranknum, "" + (holder.getLayoutPosition() + 4));
        holder.setText(R.id.tv_sendnum, "" + MoneyFormatUtils.formatNumber(rank.getRankValue()));
    }
}
