package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that upload and download progress notices are posted to.
 */
public final class MainDispatcher {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainDispatcher() {
    }
}
