/*
 * Receives the user-info reply started by LiveProfitRefreshListener. On code 0 the returned JSON
 * replaces the stored user and the activity redraws its income figures.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

// 收益信息回调
public final class LiveProfitRefreshCallback extends JsonCallback
{
    public final RefreshLayout layout;
    public final LiveProfitRefreshListener parent;

    public LiveProfitRefreshCallback(LiveProfitRefreshListener parent, RefreshLayout layout)
    {
        this.parent = parent;
        this.layout = layout;
    }

    /**
     * The refresh animation is stopped in the finish hook, because onSuccess does not stop it for
     * any code.
     */
    @Override
    public final void onFinish()
    {
        super.onFinish();
        this.layout.finishRefresh();
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        String data = (String) o;
        if (code == 0)
        {
            // The user is saved before updateIncomeInfo runs, so the stored user is already
            // current when the activity redraws.
            UserManager.getInstance().saveUserJson(data);
            this.parent.activity.updateIncomeInfo();
        }
    }
}
