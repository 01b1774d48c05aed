/*
 * Finishes a nickname change in EditorNameActivity. On code 0 it writes the new name into the User
 * object, saves that user as JSON through UserManager, shows a success tip and closes the screen.
 * Other codes show the server message and keep the screen open.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;

// 保存用户昵称
public final class NicknameCallback extends JsonCallback
{
    public final User user;
    public final String nickname;
    public final EditorNameActivity activity;

    public NicknameCallback(EditorNameActivity activity, User user, String nickname)
    {
        this.nickname = nickname;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        EditorNameActivity activity = this.activity;
        if (code == 0)
        {
            User user = this.user;
            String nickname = this.nickname;
            // The name is applied locally only after the server accepts it, so a rejected change
            // leaves the stored user unchanged.
            user.setNickname(nickname);
            UserManager.getInstance().saveUserJson(new Gson().toJson(user));
            activity.showToastTip(true, activity.getString(R.string.modifySuccess));
            activity.finish();
        }
        else
        {
            activity.showToastTip(false, msg);
        }
    }
}
