/*
 * A Runnable that carries a kind and two objects and, when run, hands them to one of three static
 * methods, casting each to the type that method takes. Kinds 0 and 1 come from the three-argument
 * constructor; the two-argument one always builds kind 2.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.MediaSource;

public final class b_2 implements Runnable {
    // Selects which of the merged tasks runs.
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        // Any kind other than 0 or 1 takes the default branch, which reads c as the listener and b
        // as the ad playback state; objects of the wrong type for the kind throw
        // ClassCastException.
        switch (kind) {
        case 0:
            AdsMediaSource.c((AdsMediaSource) target, (AdsMediaSource.ComponentListener) argument);
            return;
        case 1:
            AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) target, (MediaSource.MediaPeriodId) argument);
            return;
        default:
            AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener) argument, (AdPlaybackState) target);
            return;
        }
    }

    /**
     * The listener goes in c and the state in b, the slots the default branch reads them from.
     */
    public b_2(AdsMediaSource.ComponentListener componentListener, AdPlaybackState adPlaybackState) {
        this.a = 2;
        this.c = componentListener;
        this.b = adPlaybackState;
    }
}
