package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

/**
 * Answers the choice of the car shown on entering a room: on success the chosen gid becomes the
 * shown one and the list redraws its check marks; otherwise the server's message is shown.
 */
public final class ShowCarCallback extends JsonCallback<String>
{
    public final MyPronActivity activity;
    public final int gid;

    public ShowCarCallback(MyPronActivity activity, int gid)
    {
        this.activity = activity;
        this.gid = gid;
    }

    @Override
    public final void onSuccess(int code, String msg, String data)
    {
        if (code != 0) {
            ToastUtils.showShort(msg);
            return;
        }
        this.activity.car.setShowGid(this.gid);
        this.activity.propAdapter.notifyDataSetChanged();
    }
}
