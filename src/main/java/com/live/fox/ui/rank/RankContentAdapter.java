/*
 * Binds one Rank entry to a list row: the position number, avatar, live badge, name, gender icon
 * with user level, anchor-level image and rank value, plus special styling for the signed-in
 * user's own row. BaseQuickAdapter calls convert for each row it binds, and the row's index comes
 * from getItemPosition. Because of that, both the displayed number and the divider depend on where
 * the item sits in the adapter's data.
 */
package com.live.fox.ui.rank;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ImageLoader;


public class RankContentAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Rank item) {
        // The displayed number is the list index plus 3. For example, the item at index 0 shows
        // "3" and the item at index 5 shows "8".
        baseViewHolder.setText(R.id.item_rank_number, String.valueOf(getItemPosition(item) + 3));
        ImageView avatarIV = baseViewHolder.getView(R.id.item_rank_avatar);
        ImageLoader.load(getContext(), item.getAvatar(), R.drawable.img_default, R.drawable.img_default, avatarIV);
        ImageView item_rank_live_start = baseViewHolder.getView(R.id.item_rank_live_start);
        // The live-start icon is shown only when liveId is not 0, i.e. the anchor is live.
        if (item.getLiveId() == 0) {
            item_rank_live_start.setVisibility(View.GONE);
        } else {
            item_rank_live_start.setVisibility(View.VISIBLE);
        }

        // The first row hides its bottom divider and every other row shows it. The else branch
        // matters because RecyclerView reuses row views, and a reused view may still have its
        // divider hidden.
        if (getItemPosition(item) == 0) {
            View bl = baseViewHolder.getView(R.id.item_rank_bottom_line);
            bl.setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.item_rank_bottom_line).setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.item_rank_name, item.getNickname());
        TextView genderTV = baseViewHolder.getView(R.id.item_rank_gender);
        Drawable drawableLeft;
        // A sex value of 1 picks the male icon; any other value, including 0, picks the female
        // icon.
        if (item.getSex() == 1) {
            drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_male);
        } else {
            drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_female);
        }
        genderTV.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
        genderTV.setText(String.valueOf(item.getUserLevel()));

        ImageView levelImg = baseViewHolder.getView(R.id.item_rank_level);

        // The image shows the drawable level equal to anchorLevel, so the row's image depends on
        // how its drawable maps levels to pictures.
        levelImg.setImageLevel(item.getAnchorLevel());
        TextView focusTV = baseViewHolder.getView(R.id.item_rank_focus);
        // On the current user's own row the focus view is hidden and the avatar gets an orange
        // ring. Other rows show the focus view and no ring.
        if (item.getUid() == UserManager.getInstance().getUser().getUid()) {
            focusTV.setVisibility(View.GONE);
            avatarIV.setBackgroundResource(R.drawable.shape_white_oval_stroke_orange);
            ViewCompat.setElevation(avatarIV, 4.0F);
            ViewCompat.setElevation(item_rank_live_start, 4.0F);

        } else {
            focusTV.setVisibility(View.VISIBLE);
            // The background and elevation are reset here because a recycled view may still carry
            // the orange ring and raised elevation from the signed-in user's row.
            avatarIV.setBackgroundResource(0);
            ViewCompat.setElevation(avatarIV, 0F);
            ViewCompat.setElevation(item_rank_live_start, 0F);
        }
        baseViewHolder.setText(R.id.item_rank_coin_number, String.valueOf(item.getRankValue()));
    }

    protected RankContentAdapter() {
        super(0);
    }
}
