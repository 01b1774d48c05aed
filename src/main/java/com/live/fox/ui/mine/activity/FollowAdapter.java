/*
 * Binds each followed user to item_follow with avatar, level-decorated nickname, a remove button
 * and a live badge. RemoveFollowCallback deletes rows from this adapter's data after an unfollow
 * succeeds.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

// 关注列表适配器
public final class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder>
{
    public final MyFollowActivity activity;

    public FollowAdapter(MyFollowActivity activity, ArrayList<Follow> list)
    {
        super(R.layout.item_follow, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Follow item)
    {
        // Only context is read from the activity, so the base type is enough here.
        BaseActivity activity = this.activity;
        ImageView view = helper.getView(R.id.iv_head);
        ImageLoader.loadImage(activity.context, item.getAvatar(), view);
        String nickName = item.getNickname();
        int l = item.getUserLevel();

        TextView tv_remove = helper.setText(R.id.tv_name,
                ChatSpanUtils.buildLevelNickname(activity.context, l, nickName))
                .getView(R.id.tv_remove);
        // Every row gets the same gray remove button, unlike the fans list, where the button
        // depends on the follow flag.
        tv_remove.setBackgroundResource(R.drawable.shape_light_gray_radius_30);
        ImageView imageView = helper.getView(R.id.iv_zbz);
        // 正在直播时显示直播中标识
        if (item.liveId > 0)
        {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(this.getContext(), R.drawable.rank_online, imageView);
        }
        else
        {
            // A liveId of 0 or below means not live. GONE is used so a recycled row drops both the
            // badge and its space.
            imageView.setVisibility(View.GONE);
        }
    }
}
