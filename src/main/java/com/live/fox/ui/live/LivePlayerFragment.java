/*
 * Plays an RTMP stream in an ExoPlayer shown in a StyledPlayerView, using the player, listener,
 * callback, started, skipResume and loadingView members it inherits from BaseLiveFragment.
 * initPlayer builds a player capped at SD video and registers a listener that forwards play start
 * and error codes to callback. playUrl then prepares a progressive RTMP source and starts it. The
 * AppConstants.muted flag decides whether the player is also kept in the global
 * AppConstants.exoPlayer, and it changes how pause, resume and destroy treat that player.
 */
package com.live.fox.ui.live;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.live.fox.R;
import com.live.fox.common.CommonApp;

import app.config.AppConstants;

public class LivePlayerFragment extends BaseLiveFragment {

    public StyledPlayerView playerView;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video_store, container, false);
    }

    @Override
    public final void initViews(View rootView) {
        super.initViews(rootView);

        playerView = rootView.findViewById(R.id.live_play_video_view);
    }

    @Override
    public final void onPlayError(int code) {
        // Codes 2001 and 2002 show the network-delay toast, 6002 and 6003 show the retry toast,
        // and every other code is silent. For example, 2002 takes the else branch, while 6003
        // passes the first test and then matches the inner one.
        if (code != 2001 && code != 2002) {
            if (code == 6002 || code == 6003) {
                showToast(getString(R.string.failRetry));
            }
        } else {
            showToast(getString(R.string.networkDelay));
        }
    }

    @Override
    public final void playUrl(String url) {
        // Each call builds a fresh source over an RtmpDataSource. player must already exist from
        // initPlayer, or prepare throws a NullPointerException.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource
                .Factory(new RtmpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only the local reference is dropped here. The global is cleared only when not muted, so
        // a muted player stays in AppConstants.exoPlayer after this fragment is destroyed.
        player = null;
        if (!AppConstants.muted) {
            AppConstants.exoPlayer = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // In muted mode, pausing the fragment leaves the player running.
        if (AppConstants.muted) return;

        // started keeps a player that has not begun from being paused. The pause is then recorded
        // through setPausedState.
        if (player != null && started) {
            player.pause();
            setPausedState(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (AppConstants.muted) {
            CommonApp.companion.getInstance().closeFloatingPlayer();

            loadingView.setVisibility(View.GONE);
        }

        // skipResume makes one resume skip the normal restart. In that case only a muted player is
        // played, and the flag is reset so the next resume takes the normal path.
        if (!skipResume) {
            if (player != null && started) {
                player.play();
            }
        } else {
            if (AppConstants.muted) {
                if (player != null) {
                    player.play();
                }
            }
            skipResume = false;
        }
    }

    @Override
    public final void initPlayer() {

        // When muted, the old shared player is unhooked from this fragment's listener, released and
        // the global is cleared before a new player is built. The new player then takes its place
        // below.
        if (AppConstants.muted) {
            if (AppConstants.exoPlayer != null) {
                if (playerListener != null) {
                    AppConstants.exoPlayer.removeListener(playerListener);
                }
                AppConstants.exoPlayer.release();
                AppConstants.exoPlayer = null;
            }
        }

        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(requireContext(), factory);
        // setMaxVideoSizeSd limits adaptive selection to standard-definition tracks, however much
        // bandwidth is available.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());

        // The bandwidth meter is the library's shared singleton, so bandwidth estimates carry over
        // between the players built here.
        ExoPlayer exoPlayer = new ExoPlayer.Builder(requireContext())
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(requireContext()))
                .build();
        player = exoPlayer;
        // Only in muted mode is the new player published globally, which is what lets a later
        // muted initPlayer find it and release it.
        if (AppConstants.muted) {
            AppConstants.exoPlayer = exoPlayer;
        }
        playerView.setPlayer(exoPlayer);
        // The value 2 is StyledPlayerView.SHOW_BUFFERING_ALWAYS. The controller is turned off, so
        // no playback controls appear.
        playerView.setShowBuffering(2);
        playerView.setUseController(false);

        // The listener is kept in a field so a later muted initPlayer can remove it from the
        // global player before releasing it. onPlayStart fires on every change to playing,
        // including after a rebuffer or a resume.
        playerListener = new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    if (callback != null) {
                        callback.onPlayStart();
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (callback != null) {
                    // This passes on ExoPlayer's numeric PlaybackException code. When callback is
                    // null the error is dropped.
                    callback.showPlayError(error.errorCode);
                }
            }
        };
        player.addListener(playerListener);
    }
}
