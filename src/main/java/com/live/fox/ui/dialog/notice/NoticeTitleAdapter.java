/*
 * Binds each announcement title to a row and marks the row as selected when its notice is checked.
 */
package com.live.fox.ui.dialog.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;

import java.util.List;

/** The notice titles of the announcement popup; the checked one is shown. */
public final class NoticeTitleAdapter extends BaseQuickAdapter<NoticeBean.ConfigAppNoticeListDTO, BaseViewHolder> {

    public NoticeTitleAdapter(List<NoticeBean.ConfigAppNoticeListDTO> data) {
        super(R.layout.item_notice_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.ConfigAppNoticeListDTO item) {
        helper.setText(R.id.tv_notice_title, item.getTitle());
        // Selection follows isCheck only when a row is bound, so a changed flag shows only after
        // that row is notified.
        helper.itemView.setSelected(item.isCheck());
    }
}
