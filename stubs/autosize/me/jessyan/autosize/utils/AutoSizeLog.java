// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): its debug log
// line, written from its callers in this app.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";

    private AutoSizeLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
