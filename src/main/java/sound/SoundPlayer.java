package sound;

import android.media.MediaPlayer;

import com.live.fox.utils.AppContextHolder;

/**
 * Plays the app's short sound effects through one shared MediaPlayer, written from its callers in this app.
 * The screen that plays them releases {@link #player} when it goes away.
 */
public final class SoundPlayer {

    public static MediaPlayer player;

    private SoundPlayer() {
    }

    /** Plays the raw resource {@code resId}, releasing the previous player first. */
    public static void play(int resId) {
        if (player != null) {
            player.release();
            player = null;
        }
        player = MediaPlayer.create(AppContextHolder.getContext(), resId);
        if (player != null) {
            player.start();
        }
    }
}
