/*
 * Binds the home feed's game tiles, writing each game's name into its tile.
 */
package com.live.fox.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.NewGamePlatformGameBean;

import java.util.List;

import app.home.HomeAggregateFragment;

/** The home feed's horizontal strip of games (gameConfig): one tile with the game's name each. */
public final class GameListAdapter extends BaseQuickAdapter<NewGamePlatformGameBean, BaseViewHolder> {
    public final HomeAggregateFragment fragment;

    public GameListAdapter(HomeAggregateFragment fragment, List<NewGamePlatformGameBean> data) {
        // Every tile uses the same layout; the list passed in becomes the adapter's data.
        super(R.layout.item_home_game, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGamePlatformGameBean item) {
        // Only the name is bound here, so the tile's other views keep whatever the layout sets.
        helper.setText(R.id.tv_home_game_name, item.getName());
    }
}
