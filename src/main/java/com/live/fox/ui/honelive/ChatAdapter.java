/*
 * Binds the rows of a one-to-one chat list, one Letter per row. Each row uses the receive layout
 * for item type 0 and the send layout for type 1, and shows the formatted time and the text.
 * Received rows show the avatar of the User given to the constructor, and sent rows show the
 * avatar of the user held by UserManager.
 */
package com.live.fox.ui.honelive;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public class ChatAdapter extends BaseMultiItemQuickAdapter<Letter, BaseViewHolder> {
    public final User user;

    public ChatAdapter(ArrayList<Letter> data, User user) {
        super(data);
        this.user = user;
        addItemType(0, R.layout.item_chat_receive);
        addItemType(1, R.layout.item_chat_send);
    }

    @Override
    public final void convert(BaseViewHolder helper, Letter item) {
        helper.setText(R.id.chat_time, DateUtils.formatTime(item.getTimestamp()));
        helper.setText(R.id.tv_text, item.getContent());
        // Type 0 is the other party, so its avatar comes from the fixed user field. Any other type
        // falls to the UserManager user, whose getUser() must be non-null here.
        if (item.getItemType() == 0) {
            ImageLoader.loadAvatar(getContext(), user.getAvatar(), helper.getView(R.id.head_view));
        } else {
            ImageLoader.loadAvatar(getContext(), UserManager.getInstance().getUser().getAvatar(), helper.getView(R.id.head_view));
        }
    }

}
