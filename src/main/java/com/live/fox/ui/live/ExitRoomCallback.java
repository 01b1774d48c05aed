/*
 * Handles a reply by only logging the returned message after a fixed prefix; the code and the data
 * are ignored.
 */
package com.live.fox.ui.live;

import android.support.v4.media.d_2;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;

public final class ExitRoomCallback extends JsonCallback<String> {

    @Override
    public final void onSuccess(int code, String msg, String data) {
        LogUtils2.log(d_2.m("outRoomApi: 退房成功->", msg));
    }
}
