/*
 * Binds chat rows built from UserLetterInfo records, using the receive layout for type 0 and the
 * send layout for type 1, and fills in the time, text and avatar.
 */
package com.live.fox.ui.honelive;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

import live.kotlin.code.entity.UserLetterInfo;

public class ChatDetailAdapter extends BaseMultiItemQuickAdapter<UserLetterInfo, BaseViewHolder> {

    public ChatDetailAdapter(ArrayList<UserLetterInfo> data) {
        super(data);
        addItemType(0, R.layout.item_chat_receive);
        addItemType(1, R.layout.item_chat_send);
    }

    @Override
    public final void convert(BaseViewHolder helper, UserLetterInfo item) {
        helper.setText(R.id.chat_time, DateUtils.formatTime(item.getSendTime()));
        helper.setText(R.id.tv_text, item.getContent());
        // Unlike ChatAdapter, a received row reads its avatar from the record itself, so the
        // avatar can differ from message to message. Other types show the avatar of the
        // UserManager user.
        if (item.getItemType() == 0) {
            ImageLoader.loadAvatar(getContext(), item.getAvatar(), helper.getView(R.id.head_view));
        } else {
            ImageLoader.loadAvatar(getContext(), UserManager.getInstance().getUser().getAvatar(), helper.getView(R.id.head_view));
        }
    }
}
