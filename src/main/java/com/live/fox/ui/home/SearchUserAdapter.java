/*
 * Binds each User of a search result into one item_search_user row: the avatar through
 * ImageLoader, the nickname, the uid and fan count formatted into string resources, and the follow
 * label.
 */
package com.live.fox.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;

import java.util.List;

/** Search results: avatar, name, id and fans, and the follow button. */
public final class SearchUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public SearchUserAdapter(List<User> data) {
        super(R.layout.item_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), helper.getView(R.id.iv_search_avatar));
        helper.setText(R.id.tv_search_name, item.getNickname());
        helper.setText(R.id.tv_search_id, getContext().getString(R.string.search_user_id, String.valueOf(item.getUid())));
        helper.setText(R.id.tv_search_fans, getContext().getString(R.string.search_user_fans, item.getFans()));
        // isFollow only picks the label: a followed user shows search_followed, anyone else
        // search_follow.
        helper.setText(R.id.tv_follow, item.isFollow ? R.string.search_followed : R.string.search_follow);
    }
}
