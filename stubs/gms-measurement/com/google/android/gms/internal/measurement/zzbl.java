// Stand-in for Google Play services measurement (an analytics service, plain here): the kind of a
// measurement command, known by its name. Written from its callers in this app.
package com.google.android.gms.internal.measurement;

public final class zzbl {
    private final String name;

    public zzbl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
