package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

import java.util.List;

/**
 * The numbers of the newest draw, one ball each, in a room lottery dialog. For the colour-disc
 * game ("sd") a 1 is a red disc and a 0 a white one.
 */
public final class PrizeShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /** The game's name; it picks how a number is drawn. */
    public final String name;

    public PrizeShowAdapter(List<String> list, String name) {
        super(R.layout.item_prize_show, list);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_prize, item);
        int background = R.drawable.bg_prize_ball;
        if ("sd".equals(name)) {
            background = "1".equals(item.trim()) ? R.drawable.bg_prize_red : R.drawable.bg_prize_white;
        }
        holder.getView(R.id.tv_prize).setBackgroundResource(background);
    }
}
