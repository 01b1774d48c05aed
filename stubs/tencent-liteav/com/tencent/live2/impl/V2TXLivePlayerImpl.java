// Stand-in for Tencent LiteAV's live player (LiteAV >= 10, not served at a matching version): a
// plain stand-in that plays nothing, written from its callers in this app.
package com.tencent.live2.impl;

import android.content.Context;

public class V2TXLivePlayerImpl {

    public V2TXLivePlayerImpl(Context context) {
    }

    /** Nothing plays, so there is nothing to pause; returns 0 (done). */
    public int pauseAudio() {
        return 0;
    }

    /** Nothing plays, so there is nothing to pause; returns 0 (done). */
    public int pauseVideo() {
        return 0;
    }

    /** Nothing plays, so there is nothing to stop; returns 0 (done). */
    public int stopPlay() {
        return 0;
    }
}
