/*
 * Binds private letters into chat rows, and every row uses the received-message layout. Each row
 * shows the letter's formatted timestamp and its content, with links detected in the text and made
 * tappable.
 */
package app.notice;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.Letter;
import com.live.fox.utils.DateUtils;

import java.util.ArrayList;

public final class LetterAdapter
extends BaseQuickAdapter<Letter, BaseViewHolder> {
public LetterAdapter(ArrayList arrayList) {
    super(R.layout.item_chat_receive, arrayList);
}

@Override // com.chad.library.adapter.base.BaseQuickAdapter
public final void convert(BaseViewHolder baseViewHolder, Letter letter) {
    Letter item = letter;
    baseViewHolder.setVisible(R.id.chat_time, true);
    baseViewHolder.setText(R.id.chat_time, DateUtils.format(item.getTimestamp()));
    baseViewHolder.setText(R.id.tv_text, item.getContent());
    ((TextView)baseViewHolder.getView(R.id.tv_text)).setAutoLinkMask(15);
    ((TextView)baseViewHolder.getView(R.id.tv_text)).setMovementMethod(LinkMovementMethod.getInstance());
}

@Override // com.chad.library.adapter.base.BaseQuickAdapter
public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
    // BaseQuickAdapter's binding fills the row through convert.
    super.onBindViewHolder(viewHolder, position);
}
}
