/*
 * Binds system notices into the same received-message row used for letters, showing each notice's
 * creation time, a fixed avatar drawable and the notice text.
 */
package app.notice;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.SysNotice;
import com.live.fox.utils.DateUtils;

import java.util.ArrayList;

public final class SysNoticeAdapter
extends BaseQuickAdapter<SysNotice, BaseViewHolder> {
public SysNoticeAdapter(ArrayList arrayList) {
    super(R.layout.item_chat_receive, arrayList);
}

@Override // com.chad.library.adapter.base.BaseQuickAdapter
public final void convert(BaseViewHolder baseViewHolder, SysNotice sysNotice) {
    SysNotice notice = sysNotice;
    baseViewHolder.setVisible(R.id.chat_time, true);
    baseViewHolder.setText(R.id.chat_time, DateUtils.format(notice.getCreateTime()));
    baseViewHolder.setImageResource(R.id.head_view, R.drawable.gfgg);
    ((TextView)baseViewHolder.getView(R.id.tv_text)).setAutoLinkMask(15);
    baseViewHolder.setText(R.id.tv_text, notice.getContent());
    ((TextView)baseViewHolder.getView(R.id.tv_text)).setMovementMethod(LinkMovementMethod.getInstance());
}
}
