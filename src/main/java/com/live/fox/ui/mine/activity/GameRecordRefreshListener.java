package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.gift.ui.GamePopupWindow;

// 刷新
public final class GameRecordRefreshListener implements yb.c_2, GamePopupWindow.DismissListener
{
    public final GameRecordActivity activity;
    public GameRecordRefreshListener(GameRecordActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Pull to refresh reloads the game history from the activity.
     */
    @Override
    public final void e(SmartRefreshLayout refreshLayout)
    {
        this.activity.loadHistory();
    }
}
