/*
 * Pull-to-refresh handler for GameRecordActivity: each pull gesture calls the activity's
 * loadHistory to fetch the game record list again.
 */
package com.live.fox.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.gift.ui.GamePopupWindow;

// 刷新
public final class GameRecordRefreshListener implements OnRefreshListener, GamePopupWindow.DismissListener
{
    public final GameRecordActivity activity;
    public GameRecordRefreshListener(GameRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        this.activity.loadHistory();
    }
}
