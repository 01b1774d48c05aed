package com.live.fox.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.live.fox.R;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ToastUtils;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import app.config.AppConstants;

/**
 * Base of the room's player pages (live stream, recorded show): the shared views (loading,
 * cover, pay mask and hint), the ExoPlayer, and the play/pause state. A page builds its layout in
 * createView (or onCreateView(inflater, container)), binds its own views in initViews/bindViews,
 * builds the player in initPlayer and starts a stream in playUrl.
 */
public abstract class BaseLiveFragment extends Fragment {

    /** Told when playback starts or fails (live page). */
    public interface PlayCallback {
        void onPlayStart();

        void showPlayError(int code);
    }

    /** Told when playback starts or fails (recorded-show page). */
    public interface VideoCallback {
        void onPlaying();

        void onError(int code);
    }

    public Anchor liveRoom;
    /** The stream of the room being shown, handed in by the room screen. */
    public String pullStreamUrl;
    public ExoPlayer player;
    public Player.Listener playerListener;
    public PlayCallback callback;
    public VideoCallback videoCallback;

    public View loadingView;
    public View coverView;
    public View payMask;
    public View payHint;

    /** Playback has started and not been paused by the page. */
    public boolean started = false;
    public boolean playing = false;
    public boolean playerReady = false;
    /** A paused page must start the stream again when it is paid for. */
    public boolean needsReload = false;
    /** The next resume is not a plain one (the page came back from the floating window). */
    public boolean skipResume = false;
    public boolean restoreOnResume = false;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /** The page's layout; pages override this or onCreateView(inflater, container). */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getSimpleName() + " has no layout");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback = new PlayCallback() {
            @Override
            public void onPlayStart() {
                onPlaybackStarted();
            }

            @Override
            public void showPlayError(int code) {
                onPlayError(code);
            }
        };
        videoCallback = new VideoCallback() {
            @Override
            public void onPlaying() {
                onPlaybackStarted();
            }

            @Override
            public void onError(int code) {
                showPlaybackError(code);
            }
        };
        initViews(view);
        initPlayer();
        if (liveRoom != null && pullStreamUrl != null) startPlay(liveRoom);
    }

    /** Binds the shared views, then the page's own (bindViews). */
    public void initViews(View rootView) {
        loadingView = rootView.findViewById(R.id.live_play_loading);
        coverView = rootView.findViewById(R.id.live_play_cover);
        payMask = rootView.findViewById(R.id.live_play_pay_mask);
        payHint = rootView.findViewById(R.id.live_play_pay_hint);
        bindViews(rootView);
    }

    public void bindViews(View rootView) {
    }

    public abstract void initPlayer();

    public abstract void playUrl(String url);

    public void onPlayError(int code) {
    }

    public void showPlaybackError(int code) {
        onPlayError(code);
    }

    /** Called once playback runs; the recorded-show page starts its progress bar here. */
    public void startPlaybackProgress() {
    }

    private void onPlaybackStarted() {
        started = true;
        playing = true;
        playerReady = true;
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (coverView != null) coverView.setVisibility(View.GONE);
        startPlaybackProgress();
    }

    /** Plays the room's stream; without a view yet, the stream starts once the view is made. */
    public void startPlay(Anchor room) {
        liveRoom = room;
        needsReload = false;
        if (getView() == null || pullStreamUrl == null) return;
        if (player == null) initPlayer();
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        playUrl(pullStreamUrl);
    }

    /** The room's live-stream player (the app's shared one, as the floating window uses it). */
    public V2TXLivePlayerImpl getLivePlayer() {
        return AppConstants.livePlayer;
    }

    /** The recorded show's player (the app's shared ExoPlayer). */
    public ExoPlayer getVodPlayer() {
        return AppConstants.exoPlayer;
    }

    public void stopPlay() {
        if (player != null) player.stop();
        started = false;
        playing = false;
        needsReload = true;
    }

    /** The page was paused or resumed by the viewer. */
    public void setPausedState(boolean paused) {
        playing = !paused;
        if (paused) restoreOnResume = true;
    }

    public void updatePauseState(boolean paused) {
        setPausedState(paused);
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void showMessage(String text) {
        showToast(text);
    }

    @Override
    public void onDestroyView() {
        if (player != null && playerListener != null) player.removeListener(playerListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // While muted the player lives on in the floating window (AppConstants.exoPlayer).
        if (player != null && !AppConstants.muted) player.release();
    }
}
