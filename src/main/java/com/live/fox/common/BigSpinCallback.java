/*
 * Opens the big-spin dialog once its data arrives, or shows the server message as a toast on an
 * error code. The loading view is hidden on both the error path and the success path, so a failed
 * request does not leave it spinning.
 */
package com.live.fox.common;

import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ToastUtils;
import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.entity.BigSpinCombineData;
import network.result.HttpResult;

public final class BigSpinCallback extends JsonCallback<BigSpinCombineData> {
    private final DialogRegistry fragment;

    public BigSpinCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(HttpResult httpResult) {
        super.onError(httpResult);
        fragment.hideLoading();
    }

    @Override
    public final void onSuccess(int code, String msg, BigSpinCombineData data) {
        BigSpinCombineData result = (BigSpinCombineData) data;
        DialogRegistry instance = fragment;
        instance.hideLoading();
        if (code == 0) {
            Anchor anchor = instance.currentAnchor;
            // Without a current anchor the dialog gets a null live id instead of failing.
            Long liveId = anchor != null ? Long.valueOf(anchor.getLiveId()) : null;
            // The new dialog replaces whatever the registry held in bigSpinDialog.
            instance.bigSpinDialog = new BigSpinDialog(liveId, result.getFreeRes(), result.getGoldCoinRes());
            instance.bigSpinDialog.show(instance.getChildFragmentManager(), "BigSpinDialogFragment");
        } else {
            ToastUtils.showError(msg);
        }
    }
}
