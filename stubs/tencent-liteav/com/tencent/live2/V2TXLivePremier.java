// Stand-in for Tencent LiteAV's V2TXLivePremier (LiteAV >= 10, not served at a matching version):
// the licence check, which always refuses, written from its callers in this app.
package com.tencent.live2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TXLivePremier {
    /** Result passed to onLicenceLoaded: the licence could not be loaded. */
    private static final int LICENCE_LOAD_FAILED = -1;

    private static volatile V2TXLivePremierObserver observer;

    private V2TXLivePremier() {
    }

    /** Receives the result of a licence load. */
    public abstract static class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {
        }
    }

    /**
     * Loads the licence at url. This build has no live SDK to license, so the load fails; the
     * result reaches the observer set at the time it is reported (posted to the main thread).
     */
    public static void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            V2TXLivePremierObserver current = observer;
            if (current != null) {
                current.onLicenceLoaded(LICENCE_LOAD_FAILED, "licence not loaded: no live SDK in this build");
            }
        });
    }

    public static void setObserver(V2TXLivePremierObserver premierObserver) {
        observer = premierObserver;
    }
}
