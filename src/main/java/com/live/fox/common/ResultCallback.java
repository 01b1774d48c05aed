/*
 * Reports a request outcome to the presenter's view, which must be a RequestView: code 0 calls
 * onRequestSuccess, and any other code calls onRequestFailed with the code and message.
 */
package com.live.fox.common;

import mvp.RequestView;

public final class ResultCallback extends JsonCallback {

    private final PresenterBase presenter;

    public ResultCallback(PresenterBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(int code, String msg, Object data) {
        String value = (String) data;
        if (code == 0) {
            ((RequestView) presenter.view).onRequestSuccess();
        } else {
            ((RequestView) presenter.view).onRequestFailed(code, msg);
        }
    }
}
