/*
 * Handles an unfollow request from MyFollowActivity. On code 0 it drops the row at position from
 * FollowAdapter's data and redraws, then shows the empty layout once no rows remain. Other codes
 * show the server message.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;

// 取消关注回调
public final class RemoveFollowCallback extends JsonCallback
{
    public final int position;
    public final MyFollowActivity activity;
    public RemoveFollowCallback(MyFollowActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    /**
     * The loading dialog is dismissed in the finish hook, so dismissing it does not depend on the
     * reply code.
     */
    @Override
    public final void onFinish()
    {
        super.onFinish();
        this.activity.dismissLoading();
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        MyFollowActivity activity = this.activity;
        if (code == 0)
        {
            //取关后移除对应的item
            activity.adapter.getData().remove(position);
            activity.adapter.notifyDataSetChanged();
            // For example, removing the last remaining row leaves a size of 0 and switches to the
            // empty layout.
            if (activity.adapter.getData().size() == 0)
            {
                activity.showEmptyLayout(activity.getString(R.string.canNotEmpty));
            }
        }
        else
        {
            activity.showToastTip(false, msg);
        }
    }
}
