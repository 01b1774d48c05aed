package app.live.callbacks;

import android.media.MediaPlayer;

import com.live.fox.LoginModeSelActivity;

/**
 * Hands the prepared player to the activity and starts looping playback.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

	public final LoginModeSelActivity activity;

	public MediaPreparedListener(LoginModeSelActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onPrepared(MediaPlayer mp) {
		this.activity.setMediaPlayer(mp);
		mp.start();
		// Looping is set after start, so playback restarts at the end instead of completing.
		mp.setLooping(true);
	}
}
