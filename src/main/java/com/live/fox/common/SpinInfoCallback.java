/*
 * Shows spin info on the registry fragment for a code-0 reply with data, and shows the server
 * message as a toast otherwise.
 */
package com.live.fox.common;

import com.live.fox.data.entity.SpinInfoBean;
import com.live.fox.utils.ToastUtils;

public final class SpinInfoCallback extends JsonCallback<SpinInfoBean> {
    private final DialogRegistry fragment;

    public SpinInfoCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, SpinInfoBean data) {
        SpinInfoBean dto = (SpinInfoBean) data;
        // A null body shows the toast even when the code is 0.
        if (dto == null) {
            ToastUtils.showError(msg);
            return;
        }
        if (code == 0) {
            fragment.showSpinInfo(dto);
        } else {
            ToastUtils.showError(msg);
        }
    }
}
