// Stand-in for the ShareTrace install-attribution SDK (not served on Maven Central): a plain
// stand-in with no attribution service behind it, so it reports no install trace; written from its
// callers in this app.
package cn.net.solvono.sharetracesdk;

import android.os.Handler;
import android.os.Looper;

public final class ShareTrace {
    /** Error code passed to onError: there is no install trace. */
    private static final int NO_INSTALL_TRACE = -1;

    private ShareTrace() {
    }

    /** Asks for the trace of this install; the answer (always "none") comes on the main thread. */
    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_INSTALL_TRACE, "no install trace"));
        }
    }
}
