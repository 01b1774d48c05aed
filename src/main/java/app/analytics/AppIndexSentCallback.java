/*
 * Graph API request callback that, whatever the response holds, writes one fixed line to the
 * app-events log under ProfileAdapter's log tag.
 */
package app.analytics;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;

import logging.GraphLogger;

public final class AppIndexSentCallback implements GraphRequest.Callback {
    @Override
    public final void onCompleted(GraphResponse response) {
        GraphLogger.Companion.log(LoggingBehavior.APP_EVENTS, ProfileAdapter.getLogTag(), "App index sent to FB!");
    }
}
