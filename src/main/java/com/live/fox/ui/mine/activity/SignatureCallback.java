/*
 * Finishes a signature change in EditorMarkActivity. On code 0 it sets the new signature on both
 * the passed User and the user held by UserManager, then shows a success tip and closes. Other
 * codes show the server message.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;

// 保存用户签名
public final class SignatureCallback extends JsonCallback
{
    public final User user;
    public final String signature;
    public final EditorMarkActivity activity;

    public SignatureCallback(EditorMarkActivity activity, User user, String signature)
    {
        this.activity = activity;
        this.user = user;
        this.signature = signature;
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        EditorMarkActivity activity = this.activity;
        if (code == 0)
        {
            User user = this.user;
            user.setSignature(signature);
            // Unlike NicknameCallback, no JSON is saved here; only the in-memory user returned by
            // UserManager is updated.
            UserManager.getInstance().getUser().setSignature(signature);
            activity.showToastTip(true, activity.getString(R.string.modifySuccess));
            activity.finish();
        }
        else
        {
            activity.showToastTip(false, msg);
        }
    }
}
