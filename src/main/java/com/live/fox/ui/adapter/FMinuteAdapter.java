package com.live.fox.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

/**
 * The fish-shrimp-crab game's bet grid: one cell per bet item of the selected tab (selectedTab),
 * name and odds, a checked item marked. BetTabCheckedListener refills it and sets its Spacing.
 */
public final class FMinuteAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    public int selectedTab = 0;

    public FMinuteAdapter() {
        super(R.layout.item_minute_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        helper.setText(R.id.tvPlayName, item.getTitle());
        helper.setText(R.id.tvPlayOdds, String.valueOf(item.getOdds()));
        helper.getView(R.id.llPlay).setBackgroundResource(item.check
                ? R.drawable.bg_hubs_chip_selected : R.drawable.bg_minute_play);
    }

    /** The space around each cell; the tab sets it on every switch. */
    public static final class Spacing extends RecyclerView.ItemDecoration {
        public int space;

        public Spacing(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(space, space, space, space);
        }
    }
}
