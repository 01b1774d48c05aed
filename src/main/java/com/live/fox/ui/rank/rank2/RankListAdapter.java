/*
 * Binds the rank list rows numbered from 4: each shows its rank, profile or a mystery placeholder,
 * an online badge, level info from ChatSpanUtils, the formatted rank value and a follow button.
 * The follow button is registered as a child click view so its taps reach the adapter's item-child
 * listener, while convert only sets its look from the follow state and hides it on the current
 * user's own row.
 */
package com.live.fox.ui.rank.rank2;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ImageLoader;


public class RankListAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_rank2_list);
        // The follow button of a row is the child whose taps reach the item-child listener.
        addChildClickViewIds(R.id.ivItemRankFocus);
    }

    @Override
    public final void convert(BaseViewHolder helper, Rank item) {
        // Numbering starts at 4: position 0 shows 4, position 5 shows 9.
        helper.setText(R.id.tvItemRankNum, String.valueOf(getItemPosition(item) + 4));
        ShapeableImageView ivItemRankAnchor = helper.getView(R.id.ivItemRankAnchor);
        TextView tvItemRankName = helper.getView(R.id.tvItemRankName);
        ImageView ivItemRankOnline = helper.getView(R.id.ivItemRankOnline);
        TextView tvItemRankInfo = helper.getView(R.id.tvItemRankInfo);
        TextView tvItemRankValue = helper.getView(R.id.tvItemRankValue);
        TextView tvFollowIfFlag = helper.getView(R.id.ivItemRankFocus);
        // Only rankHidden == 0 shows the real avatar and nickname; any other value shows the
        // mystery placeholder.
        if (item.getRankHidden() == 0) {
            ImageLoader.loadImage(getContext(),item.getAvatar(),ivItemRankAnchor);
            tvItemRankName.setText(item.getNickname());
        } else {
            ivItemRankAnchor.setImageResource(com.live.fox.R.drawable.ic_shenmi);
            tvItemRankName.setText(getContext().getResources().getString(R.string.mysteriousMan));
        }

        if (item.getLiveId() == 0) {
            ivItemRankOnline.setVisibility(View.GONE);
        } else {
            ivItemRankOnline.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(getContext(),R.drawable.rank_online,ivItemRankOnline);
        }

        tvItemRankInfo.setText(ChatSpanUtils.buildRankInfo(item, getContext()));
        tvItemRankValue.setText(MoneyFormatUtils.formatLong(item.getRankValue()));
        // getCurrentUser() is dereferenced directly, so binding assumes a logged-in user;
        // INVISIBLE keeps the button's space so the row layout does not shift on the user's own
        // row.
        if (item.getUid()== UserManager.getInstance().getCurrentUser().getUid()){
            //自己屏蔽
            tvFollowIfFlag.setVisibility(View.INVISIBLE);
        }else {
            tvFollowIfFlag.setVisibility(View.VISIBLE);
            Drawable drawable;
            int color;
            String text;
            // Followed rows get the outline style, sub-text colour and the focused label; others
            // get a gradient background, white text and a "+" prefixed label.
            if (item.isFollow()) {
                text = getContext().getString(R.string.focused);
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_stroke_radius_30);
                color = ContextCompat.getColor(getContext(), R.color.text_sub);
            } else {
                text = "+" + getContext().getString(R.string.focus);
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_gradual_light_them);
                color = ContextCompat.getColor(getContext(), R.color.white);
            }
            // Background, text and colour are set on every bind because rows are recycled, so a
            // row reused from a followed user must not keep the old style.
            tvFollowIfFlag.setBackground(drawable);
            tvFollowIfFlag.setText(text);
            tvFollowIfFlag.setTextColor(color);
        }
    }

}
