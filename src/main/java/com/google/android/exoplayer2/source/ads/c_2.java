/*
 * A Runnable that holds a media source, one argument and a kind, and when run passes the source
 * and argument to one of two static methods after casting them. Kind 0 goes to AdsMediaSource and
 * any other kind to ServerSideAdInsertionMediaSource, so the source must be the matching subclass
 * or the cast throws ClassCastException.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.common.collect.ImmutableMap;

public final class c_2 implements Runnable {
    // Selects which of the merged tasks runs.
    public final int a;
    public final BaseMediaSource b;
    public final Object c;

    public c_2(BaseMediaSource baseMediaSource, Object argument, int kind) {
        this.a = kind;
        this.b = baseMediaSource;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object argument = this.c;
        BaseMediaSource baseMediaSource = this.b;
        switch (kind) {
        case 0:
            AdsMediaSource.b((AdsMediaSource) baseMediaSource, (AdsMediaSource.ComponentListener) argument);
            return;
        default:
            ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) baseMediaSource,
                    (ImmutableMap) argument);
            return;
        }
    }
}
