// Stand-in for Google Play services measurement (an analytics service, plain here): the argument
// check its commands run before reading their arguments. Written from its callers in this app.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Refuses a command whose argument list holds fewer than count entries. */
    public static void zzh(String name, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " expects " + count + " arguments, got " + args.size());
        }
    }
}
