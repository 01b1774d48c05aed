/*
 * Binds each LetterList entry to item_chatlist with nickname, last content, a formatted timestamp
 * and avatar. An unread badge is hidden for counts of zero or below, and its text is capped at 99.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LetterList;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

// 消息列表适配器
public final class LetterListAdapter extends BaseQuickAdapter<LetterList, BaseViewHolder>
{
    public LetterListAdapter(ArrayList<LetterList> list)
    {
        super(R.layout.item_chatlist, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, LetterList item)
    {
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, DateUtils.formatTimestamp(item.getTimestamp()));

        int unReadCount = item.getUnReadCount();

        // Each branch sets visibility explicitly, because rows are recycled and would otherwise
        // keep the previous entry's badge.
        if (unReadCount <= 0)
        {
            helper.getView(R.id.tv_unreadmsg).setVisibility(View.GONE);
        }
        else
        {
            helper.getView(R.id.tv_unreadmsg).setVisibility(View.VISIBLE);
            // For example, 5 shows "5", 99 shows "99", and 100 or more shows "99+", which keeps
            // the badge short.
            if (unReadCount <= 99)
            {
                helper.setText(R.id.tv_unreadmsg, unReadCount + "");
            }
            else
            {
                helper.setText(R.id.tv_unreadmsg, "99+");
            }
        }
        ImageView imageView = helper.getView(R.id.message_avatar);
        ImageLoader.loadImage(this.getContext(), item.getAvatar(), imageView);
    }
}
