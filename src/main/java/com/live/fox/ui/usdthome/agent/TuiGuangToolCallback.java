package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.TuiGuangBean;

public final class TuiGuangToolCallback extends JsonCallback<TuiGuangBean> {
    public final TuiGuangToolActivity activity;

    public TuiGuangToolCallback(TuiGuangToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, TuiGuangBean data) {
        if (code == 0) {
            // A null app link leaves the app link text unchanged. data itself must be non-null when code
            // is 0.
            if (null != data.proxyUrlApp) {
                activity.tv_tg_appurl.setText(data.proxyUrlApp + "");
            }
        }
    }
}
