/*
 * Sends a login event to the Adjust SDK when the shared flag is on, using an event token read from
 * the session's default parameters. The nested enum holds one lazily built tracker instance,
 * though trackLogin itself is static and needs none.
 */
package app.install.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.config.SessionState;
import app.live.callbacks.SharedConstants;

public final class AdjustTracker {

    public enum AdjustTrackerHolder {
        SINGLETON;

        private final AdjustTracker instance = new AdjustTracker();

        public static AdjustTracker getInstance(AdjustTrackerHolder holder) {
            return holder.instance;
        }
    }

    public static void trackLogin() {
        if (!SharedConstants.FLAG) {
            return;
        }

        // The token comes from the "aj_login" entry; a missing entry yields a null token passed to
        // AdjustEvent unchanged.
        String loginKey = "aj_login";
        String eventToken = (String) SessionState.defaultParams().get(loginKey);
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);
    }
}
