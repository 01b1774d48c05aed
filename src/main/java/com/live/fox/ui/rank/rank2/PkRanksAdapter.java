/*
 * Binds PK ranking rows: each shows a 1-based rank, the avatar and nickname or a mystery
 * placeholder, an online badge when the user has a live id, a level icon and the formatted rank
 * value. getLevelImageResId maps a level to a drawable from R.array.level, clamping large levels
 * to the last entry, and convert decodes and scales that drawable into a span.
 */
package com.live.fox.ui.rank.rank2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.SpanUtils;
import com.live.fox.utils.AppContextHolder;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.BitmapUtils;

public class PkRanksAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public PkRanksAdapter() {
        super(R.layout.item_pk_ranks);
    }

    @Override
    public final void convert(BaseViewHolder helper, Rank item) {
        // The rank number comes from the adapter position, so the first item shows 1.
        helper.setText(R.id.tvItemRankNum, String.valueOf(getItemPosition(item) + 1));
        ShapeableImageView ivItemRankAnchor = helper.getView(R.id.ivItemRankAnchor);
        TextView tvItemRankName = helper.getView(R.id.tvItemRankName);
        ImageView ivItemRankOnline = helper.getView(R.id.ivItemRankOnline);
        TextView tvItemRankInfo = helper.getView(R.id.tvItemRankInfo);
        TextView tvItemRankValue = helper.getView(R.id.tvItemRankValue);
        // Only rankHidden == 1 switches to the mystery avatar and name; other values show the real
        // profile.
        if (item.getRankHidden() == 1) {
            ivItemRankAnchor.setImageResource(com.live.fox.R.drawable.ic_shenmi);
            tvItemRankName.setText(getContext().getResources().getString(R.string.mysteriousMan));
        } else {
            ImageLoader.loadImage(getContext(),item.getAvatar(),ivItemRankAnchor);
            tvItemRankName.setText(item.getNickname());
        }

        // The online badge is hidden when the live id is 0 and shown for any other value.
        if (item.getLiveId() == 0) {
            ivItemRankOnline.setVisibility(View.GONE);
        } else {
            ivItemRankOnline.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(getContext(),R.drawable.rank_online,ivItemRankOnline);
        }
        Context context = getContext();
        SpanUtils spanUtils = new SpanUtils();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), getLevelImageResId(item.getRankObjectLevel()));
        // decodeResource returns null when the id cannot be decoded as a bitmap; the span then
        // stays empty and the info text is cleared.
        if (bitmap != null) {
            // The level icon is scaled to 85x40 and followed by two spaces.
            spanUtils.appendImage(BitmapUtils.scale(bitmap, 85, 40));
            spanUtils.append(" ");
            spanUtils.append(" ");
        }
        spanUtils.create();
        tvItemRankInfo.setText(spanUtils.builder);
        tvItemRankValue.setText(MoneyFormatUtils.formatLong(item.getRankValue()));
    }

    private static int getLevelImageResId(int level){
        int[] userLevelArrayIncomeResId=new int[1];
        TypedArray ta = AppContextHolder.get().getResources().obtainTypedArray(R.array.level);
        int id, ln= ta.length();
        // Levels beyond the array fall back to the last icon
        if(level >= ln) {
            // Example: with 10 entries, level 12 reads index 9 and level 3 reads index 3; 1 is
            // returned when the entry is not a resource.
            id = ta.getResourceId(ln-1, 1);
            userLevelArrayIncomeResId[0] = id;
        } else {
            id = ta.getResourceId(level, 1);
            userLevelArrayIncomeResId[0] = id;
        }
        ta.recycle();
        return userLevelArrayIncomeResId[0];
    }
}
