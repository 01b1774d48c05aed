// Stand-in for Tencent ThumbPlayer's download-proxy logger (not served on Maven Central): writes
// to the Android log, written from its callers in this app.
package com.tencent.thumbplayer.core.downloadproxy.utils;

import android.util.Log;

public final class TPDLProxyLog {
    private TPDLProxyLog() {
    }

    /** Logs msg under tag, prefixed with where it comes from (file and line). */
    public static void e(String file, int line, String tag, String msg) {
        Log.e(tag, file + ":" + line + " " + msg);
    }
}
