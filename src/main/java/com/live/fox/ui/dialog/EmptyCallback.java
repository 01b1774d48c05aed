package com.live.fox.ui.dialog;

import com.live.fox.common.JsonCallback;

/**
 * Callback for requests whose success reply needs no handling.
 */
public final class EmptyCallback extends JsonCallback<Void> {

    @Override
    public void onSuccess(int code, String message, Void data) {
        // the response carries nothing to handle
    }
}
