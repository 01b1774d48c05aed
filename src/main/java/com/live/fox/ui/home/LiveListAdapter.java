package com.live.fox.ui.home;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.svga.AnchorSection;
import com.live.fox.utils.ImageLoader;

import java.util.List;

/**
 * The grid of live rooms of one column: cover, anchor name, signature and popularity; header rows
 * carry no anchor.
 */
public final class LiveListAdapter extends BaseSectionQuickAdapter<AnchorSection, BaseViewHolder> {
    /** The column (live list type) the rows belong to. */
    public int columnType;

    public LiveListAdapter(List<AnchorSection> data) {
        super(R.layout.item_live_header, R.layout.item_live_room, data);
    }

    /** Shows the rooms of a column in place of the previous ones. */
    public void updateColumn(int type, List<AnchorSection> sections) {
        columnType = type;
        setList(sections);
    }

    /** Shows one page of rooms (the page of LiveListFragment is its column). */
    public void updatePage(int page, List<AnchorSection> sections) {
        updateColumn(page, sections);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, AnchorSection item) {
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorSection item) {
        Anchor anchor = item.anchor;
        ImageLoader.load(getContext(), anchor.getAvatar(), helper.getView(R.id.iv_live_cover));
        helper.setText(R.id.tv_live_name, anchor.getNickname());
        helper.setText(R.id.tv_live_signature, anchor.getSignature() == null ? "" : anchor.getSignature());
        helper.setText(R.id.tv_live_rq, String.valueOf(anchor.getRq()));
    }
}
