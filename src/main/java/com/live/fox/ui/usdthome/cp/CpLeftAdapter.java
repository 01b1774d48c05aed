package com.live.fox.ui.usdthome.cp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.GameTypeBean;

/**
 * The bet screen's drawer list of games, by display name; a tap switches the screen to that game.
 */
public final class CpLeftAdapter extends BaseQuickAdapter<GameTypeBean, BaseViewHolder> {

    public CpLeftAdapter() {
        super(R.layout.item_cp_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeBean item) {
        helper.setText(R.id.tv_item_cpleft_name, item.chinese);
    }
}
