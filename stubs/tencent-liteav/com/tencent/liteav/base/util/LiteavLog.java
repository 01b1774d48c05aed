// Stand-in for Tencent LiteAV's logger (not served at a matching version): writes to the Android
// log, written from its callers in this app.
package com.tencent.liteav.base.util;

import android.util.Log;

public final class LiteavLog {
    private LiteavLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
