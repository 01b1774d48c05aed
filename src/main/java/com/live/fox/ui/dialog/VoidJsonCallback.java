/*
 * A JsonCallback whose success handler ignores the code, the message and the result.
 */
package com.live.fox.ui.dialog;

import com.live.fox.common.JsonCallback;

public final class VoidJsonCallback extends JsonCallback {
    @Override
    public void onSuccess(int i, String str, Object obj) {
    }
}
