/*
 * Binds each Follow in the fans list to item_fans. Each row gets an avatar, a nickname that
 * ChatSpanUtils combines with the user's level, and a follow button whose look depends on the
 * item's isFollow flag. FollowToggleCallback flips that flag after a successful request, so the
 * redraw that follows switches the button.
 */
package com.live.fox.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

// 後繼者list adapter
public final class FansAdapter extends BaseQuickAdapter<Follow, BaseViewHolder>
{
    public final MyFansActivity activity;
    public FansAdapter(MyFansActivity activity, ArrayList<Follow> list)
    {
        super(R.layout.item_fans, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Follow item)
    {
        MyFansActivity activity = this.activity;
        ImageView view = helper.getView(R.id.iv_head);
        ImageLoader.loadImage(activity.context, item.getAvatar(), view);
        String nickName = item.getNickname();
        int l = item.getUserLevel();

        // setText returns the same holder, so the follow TextView is fetched from the row that was
        // just labelled.
        TextView tv_follow = helper.setText(R.id.tv_name, ChatSpanUtils.buildLevelNickname(activity.context,
                l, nickName)).getView(R.id.tv_follow);
        boolean isFocus = item.isFollow();
        // Both branches set the background and the text, so a recycled row never keeps the
        // previous fan's button state.
        if (isFocus)
        {
            tv_follow.setBackgroundResource(R.drawable.shape_gray_radius_20);
            tv_follow.setText(activity.getString(R.string.focused));
        }
        else
        {
            tv_follow.setBackgroundResource(R.drawable.shape_gradual_orange_light_radius_20);
            tv_follow.setText(activity.getString(R.string.focus));
        }
    }
}
