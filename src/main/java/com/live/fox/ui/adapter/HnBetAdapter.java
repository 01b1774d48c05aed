package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

/**
 * The Hanoi lottery's bet items (HNDialogFragment): title and odds, the picked ones marked in the
 * game type's colour. One list marks by check, the other by hncheck (byHnCheck).
 */
public final class HnBetAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    public int gameType = 1;
    public final boolean byHnCheck;

    public HnBetAdapter(boolean byHnCheck) {
        super(R.layout.item_hn_bet);
        this.byHnCheck = byHnCheck;
        addChildClickViewIds(R.id.tvHnItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        helper.setText(R.id.tvHnItem, item.getTitle() + "\n" + item.getOdds());
        boolean picked = byHnCheck ? item.hncheck : item.check;
        int checkedBackground = gameType == 1 ? R.drawable.bg_hn_checked : R.drawable.bg_hn_checkedb;
        helper.getView(R.id.tvHnItem).setBackgroundResource(picked ? checkedBackground : R.drawable.bg_minute_play);
    }
}
