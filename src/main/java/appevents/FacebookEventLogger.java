package appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * App-event logger of the Facebook sign-in button (analytics, plain here): events are written to
 * the log only and sent nowhere.
 */
public final class FacebookEventLogger {
    private static final String TAG = "FacebookEventLogger";
    private final String applicationId;

    public FacebookEventLogger(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d(TAG, "event " + eventName + " (app " + applicationId + "): " + parameters);
    }
}
