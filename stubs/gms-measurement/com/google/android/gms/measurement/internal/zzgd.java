// Stand-in for Google Play services measurement (an analytics service, plain here): nothing is sent
// anywhere; what the app logs through it goes to the Android log. Written from its callers in this app.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzgd {
    private final Logger logger = new Logger();

    public Logger zzaA() {
        return logger;
    }

    public static final class Logger {
        private final Channel info = new Channel();

        public Channel zzk() {
            return info;
        }
    }

    public static final class Channel {
        public void zza(String message) {
            Log.i("Measurement", message);
        }
    }
}
