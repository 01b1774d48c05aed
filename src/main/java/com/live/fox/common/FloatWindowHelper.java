package com.live.fox.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.config.AppConstants;

/**
 * The app-wide floating mini player: a small player view over the screen in front that keeps the
 * live room's player running while the user moves around the app. Screens attach it when they
 * resume and detach it when they stop.
 */
public final class FloatWindowHelper {
    private StyledPlayerView playerView;

    /** Attaches the mini player to the activity's window (show) or takes it off. */
    public void addToWindow(Activity activity, boolean show) {
        if (!show) {
            hide();
            return;
        }
        if (playerView == null) {
            playerView = new StyledPlayerView(activity.getApplicationContext());
            playerView.setUseController(false);
        }
        hide();
        playerView.setPlayer(AppConstants.exoPlayer);
        int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 16 / 9,
                Gravity.END | Gravity.BOTTOM);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(playerView, params);
    }

    public void update(Activity activity, boolean show) {
        addToWindow(activity, show);
    }

    public void attach(Activity activity, boolean show) {
        addToWindow(activity, show);
    }

    /** Takes the mini player off whatever window holds it; the player itself goes on. */
    public void hide() {
        if (playerView != null && playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
    }

    /** Takes the mini player off the screen and stops the player it showed. */
    public void close() {
        hide();
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (AppConstants.exoPlayer != null) {
            AppConstants.exoPlayer.stop();
        }
        if (AppConstants.livePlayer != null) {
            AppConstants.livePlayer.stopPlay();
        }
    }

}
