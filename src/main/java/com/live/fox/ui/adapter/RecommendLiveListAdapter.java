/*
 * Binds recommended live rooms to cards showing the cover, nickname and getRq count, plus a status
 * icon and a voice-room marker. For ad entries, the only change is that the status icon is made
 * invisible. For other rooms, types 1 to 3 each pick an icon and type 0 hides it. An active PK
 * state then overrides whichever icon was picked.
 */
package com.live.fox.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils2;

import androidx.core.content.ContextCompat;

public class RecommendLiveListAdapter extends BaseQuickAdapter {
    public RecommendLiveListAdapter() {
        super(R.layout.item_recommend_live);
    }


    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        Anchor item = (Anchor) o;

        ImageView img_cover = baseViewHolder.getView(R.id.recommend_live_cover);
        LogUtils2.log("Avatar " + item.getAvatar());
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), img_cover);
        baseViewHolder.setText(R.id.recommend_live_name, item.getNickname());
        baseViewHolder.setText(R.id.recommend_live_audience, String.valueOf(item.getRq()));
        Drawable status = null;
        ImageView livingIcon = baseViewHolder.getView(R.id.layout_living);
        if (1 == item.getIsAd()) {
            // INVISIBLE keeps the icon's space in the card layout for ad entries, unlike GONE.
            livingIcon.setVisibility(View.INVISIBLE);
        } else {
            // A type outside 0 to 3 leaves the icon's visibility unchanged and status null.
            switch (item.getType()) {
                case 0:
                    livingIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    livingIcon.setVisibility(View.VISIBLE);
                    status = ContextCompat.getDrawable(getContext(), R.drawable.ic_times);
                    break;
                case 2:
                    livingIcon.setVisibility(View.VISIBLE);
                    status = ContextCompat.getDrawable(getContext(), R.drawable.ic_frequency);
                    break;
                case 3:
                    livingIcon.setVisibility(View.VISIBLE);
                    status = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_room_lock);
                    break;
            }
            // This runs after the type switch so the PK icon wins, and a PK room of type 0 is made
            // visible again.
            boolean PKingStatus = item.getPKingStatus();
            if (PKingStatus) {
                livingIcon.setVisibility(View.VISIBLE);
                status = ContextCompat.getDrawable(getContext(), R.drawable.ic_pk);
            }
            // Passing null clears any drawable left on a recycled view when no case picked an
            // icon.
            livingIcon.setImageDrawable(status);
            // The voice marker appears only when voice base data exists and reports a voice room.
            if (null == item.getVoiceBase() || !item.getVoiceBase().isVoiceRoom()) {
                baseViewHolder.getView(R.id.ivLM).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.ivLM).setVisibility(View.VISIBLE);
            }
        }
    }
}
