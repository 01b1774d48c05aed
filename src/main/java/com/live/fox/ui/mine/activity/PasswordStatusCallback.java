/*
 * Reads the password state for EditUserInfoActivity and sets the password row from it. On code 0
 * the state string is stored on the activity. "succ" and "err" each choose a label for the row,
 * and any other value hides the whole row. Other codes change nothing.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;

// 获取密码状态
public final class PasswordStatusCallback extends JsonCallback
{
    public final EditUserInfoActivity activity;
    public PasswordStatusCallback(EditUserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        String passwordState = (String) o;
        EditUserInfoActivity activity = this.activity;

        if (code == 0)
        {
            try
            {
                //密码状态
                activity.passwordState = passwordState;

                // The second check reads the value back from the activity field that was just
                // assigned.
                if ("succ".equals(passwordState))
                {
                    activity.modifyPasswordView.setText(activity.getString(R.string.noSetPassword));
                }
                else if ("err".equals(activity.passwordState))
                {
                    activity.modifyPasswordView.setText(activity.getString(R.string.password_change));
                }
                else
                {
                    activity.passwordLayout.setVisibility(View.GONE);
                }

            }
            catch (Exception e1)
            {
                e1.getStackTrace();
            }
        }
    }
}
