/*
 * Pull-to-refresh handler for LiveProfitActivity. It reloads both child fragments and posts a
 * user-info request; the LiveProfitRefreshCallback saves the reply and ends the refresh.
 */
package com.live.fox.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.config.AppConstants;
import app.http.RequestHelper;
import app.moneyout.GoldSwapRecordFragment;
import app.moneyout.PlayerState;
import app.util.ApiConfig;

// 刷新
public final class LiveProfitRefreshListener implements OnRefreshListener
{
    public final LiveProfitActivity activity;
    public LiveProfitRefreshListener(LiveProfitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout layout)
    {
        LiveProfitActivity activity = this.activity;
        // The casts fix the fragment order: index 0 must be the GoldSwapRecordFragment and index 1
        // the PlayerState, or a ClassCastException is thrown.
        GoldSwapRecordFragment goldSwapRecordFragment = (GoldSwapRecordFragment) activity.fragments[0];
        goldSwapRecordFragment.refreshData();
        PlayerState playerState = (PlayerState) activity.fragments[1];
        playerState.reload(true);
        // The refresh layout is handed to the callback because the spinner is stopped only when
        // the request finishes.
        LiveProfitRefreshCallback callback = new LiveProfitRefreshCallback(this, layout);
        String url = ApiConfig.getBaseUrl() + AppConstants.ApiPaths.GET_INFO_PATH;
        RequestHelper.postJson("", url, RequestHelper.buildParams(), callback);
    }
}
