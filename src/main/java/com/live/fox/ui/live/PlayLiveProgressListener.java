package com.live.fox.ui.live;

/** Lets a recorded show draw its progress on the room screen's progress bar. */
public final class PlayLiveProgressListener implements DianboVideoFragment.OnVideoProgressListener {
    public final PlayLiveActivity activity;

    public PlayLiveProgressListener(PlayLiveActivity activity) {
        this.activity = activity;
    }
}
