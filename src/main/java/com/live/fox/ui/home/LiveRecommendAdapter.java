/*
 * Binds the home feed's recommended rooms, showing one cover and one nickname per anchor.
 */
package com.live.fox.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ImageLoader;

import java.util.List;

import app.home.HomeAggregateFragment;

/** The home feed's horizontal strip of recommended (rocket) rooms. */
public final class LiveRecommendAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {
    public final HomeAggregateFragment fragment;

    public LiveRecommendAdapter(HomeAggregateFragment fragment, List<Anchor> data) {
        super(R.layout.item_live_recommend, data);
        // The home fragment that owns the strip, handed in by the constructor.
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor item) {
        // The cover is the anchor's avatar, loaded into the tile's image view through ImageLoader.
        ImageLoader.load(getContext(), item.getAvatar(), helper.getView(R.id.iv_recommend_cover));
        helper.setText(R.id.tv_recommend_name, item.getNickname());
    }
}
