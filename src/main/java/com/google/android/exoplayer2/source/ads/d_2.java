/*
 * A Runnable that keeps a listener, a media period id and an IOException fixed at construction
 * and, when run, passes all three in that order to the listener class's static method a.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public final class d_2 implements Runnable {
    public final AdsMediaSource.AdPrepareListener a;
    public final MediaSource.MediaPeriodId b;
    public final IOException c;

    public d_2(AdsMediaSource.AdPrepareListener adPrepareListener,
            MediaSource.MediaPeriodId mediaPeriodId, IOException error) {
        this.a = adPrepareListener;
        this.b = mediaPeriodId;
        this.c = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdsMediaSource.AdPrepareListener.a(this.a, this.b, this.c);
    }
}
