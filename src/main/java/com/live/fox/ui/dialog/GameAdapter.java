/*
 * Binds each game in the grid of GameListDialogFragment by loading its image into the item's
 * picture view.
 */
package com.live.fox.ui.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Game;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class GameAdapter extends BaseQuickAdapter {
   public final GameListDialogFragment dialog;

   public GameAdapter(GameListDialogFragment dialog, ArrayList list) {
      super(R.layout.item_game, list);
      this.dialog = dialog;
   }

   @Override
   public void convert(BaseViewHolder holder, Object item) {
      // Items arrive untyped, so each is cast to Game, and the list must hold only Game objects.
      Game game = (Game)item;
      ImageLoader.loadImage(dialog.getActivity(), game.getImage(), (ImageView)holder.getView(R.id.iv_));
   }
}
