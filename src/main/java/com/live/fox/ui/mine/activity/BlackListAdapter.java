/*
 * Binds each blocked-user entry to one item_blacklist row, showing the avatar (loaded through the
 * owning activity's context) and the nickname.
 */
package com.live.fox.ui.mine.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Black;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class BlackListAdapter extends BaseQuickAdapter {
    public final BlackLIstActivity activity;

    public BlackListAdapter(BlackLIstActivity activity, ArrayList<Black> data) {
        super(R.layout.item_blacklist, data);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Items are cast to Black, so the list given to the constructor must hold only Black
        // objects.
        Black blackUser = (Black) item;
        ImageLoader.loadHead(activity.context, blackUser.getAvatar(),
                helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, blackUser.getNickname());
    }
}
