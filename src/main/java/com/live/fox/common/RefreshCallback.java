package com.live.fox.common;

import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.List;

import network.result.HttpResult;

import lottery.LotteryDataListener;

/**
 * Hands the newest draws to the presenter's dialog; a failure goes to its onRequestError.
 */
public final class RefreshCallback extends JsonCallback<List<CpGameResultInfoVO>> {

    public final LotteryPresenter presenter;

    public RefreshCallback(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int code, String msg, List<CpGameResultInfoVO> data) {
        LotteryDataListener listener = (LotteryDataListener) presenter.view;
        // The dialog may be gone by the time the reply comes.
        if (listener == null) {
            return;
        }
        if (code == 0) {
            listener.onResultsUpdated(data);
        } else {
            listener.onRequestError(code, msg);
        }
    }

    /** A failed call retries like an error reply. */
    @Override
    public void onError(HttpResult result) {
        super.onError(result);
        LotteryDataListener listener = (LotteryDataListener) presenter.view;
        if (listener != null) {
            listener.onRequestError(result == null ? -1 : result.getCode(), result == null ? "" : result.getMessage());
        }
    }
}
