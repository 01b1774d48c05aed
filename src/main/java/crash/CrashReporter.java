package crash;

import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Crash shield for code that must never take the app down (SDK click handlers, tracking, model
 * checks): a Throwable reported for an object or class is logged, and that object or class is
 * flagged from then on, so its callers skip it instead of failing again.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final Map<Object, Boolean> CRASHING =
            Collections.synchronizedMap(new WeakHashMap<>());

    private CrashReporter() {
    }

    /** True once a Throwable was reported for this object (or class). */
    public static boolean isCrashing(Object owner) {
        return owner != null && CRASHING.containsKey(owner);
    }

    /** Same check as {@link #isCrashing}, under the name some callers use. */
    public static boolean isEnabled(Object owner) {
        return isCrashing(owner);
    }

    /** Same check as {@link #isCrashing}, under the name some callers use. */
    public static boolean isDisabled(Object owner) {
        return isCrashing(owner);
    }

    /** Logs the Throwable and flags the owner so later calls skip it. */
    public static void report(Object owner, Throwable t) {
        if (owner == null) {
            return;
        }
        CRASHING.put(owner, Boolean.TRUE);
        Log.e(TAG, "disabled after a crash: " + owner, t);
    }
}
