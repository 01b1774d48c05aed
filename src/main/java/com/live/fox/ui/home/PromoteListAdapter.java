package com.live.fox.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.HongdongBean;

import java.util.List;

/** The list of activities and promotions: one row with the activity's title each. */
public final class PromoteListAdapter extends BaseQuickAdapter<HongdongBean, BaseViewHolder> {

    public PromoteListAdapter(List<HongdongBean> data) {
        super(R.layout.item_promote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HongdongBean item) {
        helper.setText(R.id.tv_promote_title, item.getMsg());
    }
}
