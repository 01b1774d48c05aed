/*
 * Handles the server reply to an unblock request. Code 0 removes the row at the stored position
 * from the activity's adapter; any other code shows the message as a failure toast.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;

public final class RemoveBlackCallback extends JsonCallback {
    public final BlackLIstActivity activity;
    public final int position;
    public RemoveBlackCallback(BlackLIstActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onSuccess(int code, String msg, Object obj) {
        // The payload is used only for the debug log, and only when it is present.
        String data = (String) obj;
        if (data != null) LogUtils2.debug(code + "," + msg + "," + new
                Gson().toJson(data));
        if (code == 0) {
            //成功
            activity.adapter.remove(position);
        } else {
            //失败
            activity.showToastTip(false, msg);
        }
    }
}
