// Stand-in for Tencent TPNS push's logger (not served on Maven Central): writes to the Android
// log, written from its callers in this app.
package com.tencent.android.tpush.logging;

import android.util.Log;

public final class TLogger {
    private TLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
