/*
 * Completes a follow or unfollow request from MyFansActivity. On code 0 it flips the isFollow flag
 * of the adapter item at position and redraws the list, so FansAdapter switches the button. A
 * toast appears only when following; other codes show the server message as a failure tip.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

// 关注/取消关注回调
public final class FollowToggleCallback extends JsonCallback
{
    public final boolean focus;
    public final int position;
    public final Follow follow;
    public final MyFansActivity activity;

    public FollowToggleCallback(MyFansActivity activity, boolean focus, int position, Follow follow)
    {
        this.activity = activity;
        this.focus = focus;
        this.position = position;
        this.follow = follow;
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        String data = (String) o;
        if (data != null)
        {
            LogUtils2.printLog(code + "," + msg + "," + new Gson().toJson(data));
        }
        MyFansActivity activity = this.activity;
        if (code == 0)
        {
            if (this.focus)
            {
                ToastUtils.show(activity.getString(R.string.successFocus));
            }

            ((Follow) activity.adapter.getItem(this.position))
                    .setFollow(!this.follow.isFollow());
            activity.adapter.notifyDataSetChanged();
        }
        else
        {
            activity.showToastTip(false, msg);
        }
    }
}
