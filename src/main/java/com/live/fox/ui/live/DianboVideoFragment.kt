/*
 * Plays one URL in a StyledPlayerView through ExoPlayer and pushes playback progress to the
 * hosting PlayLiveActivity once a second. initPlayer must run after bindViews, because it needs
 * playerView; it builds the player and a listener that forwards playing and error events to
 * videoCallback. playUrl must run after initPlayer; it loads the media through a disk cache and
 * loops it. startProgress posts progressTicker, which reposts itself every second while playerView
 * exists, and stopProgress or onDestroyView cancels it. While AppConstants.muted is set, the
 * player is also stored in AppConstants.exoPlayer and keeps running through pause and destroy.
 */
package com.live.fox.ui.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.live.fox.utils.AppContextHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.live.fox.R
import com.live.fox.common.CommonApp
import app.image.ImageDecoder2
import app.config.AppConstants
import java.io.File

class DianboVideoFragment : BaseLiveFragment() {
    /**
     * Runs on the main thread through playerView.post and reposts itself, so there is at most one
     * tick per second while progressRunning stays true.
     */
    val progressTicker = object : Runnable {
        override fun run() {
            val exoPlayer = player
            if (exoPlayer != null) {
                // ExoPlayer reports a negative duration while it is still unknown, and the lower
                // bound turns that into 0. The upper bound keeps toInt from overflowing.
                val duration = exoPlayer.duration.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
                val progress = exoPlayer.currentPosition.toInt()
                val listener = progressListener
                if (listener != null) {
                    // The cast assumes the listener is a PlayLiveProgressListener; any other
                    // OnVideoProgressListener throws here.
                    val activity = (listener as PlayLiveProgressListener).activity
                    // The bar updates when the activity is not stopped and either the first page
                    // shows on-demand content or no PK is running; && binds tighter than ||, as
                    // the brackets show.
                    val canUpdateProgress =
                        (!activity.isStopped &&
                                (activity.binding.viewPager.currentItem == 0 && activity.liveInfo.isDianbo ||
                                        !activity.getPkState().isPking))
                    if (canUpdateProgress) {
                        if (duration > 0) {
                            activity.progressBar.visibility = View.VISIBLE
                            activity.progressBar.isEnabled = true
                            val max = activity.progressBar.max
                            // For example, a position of 30000 ms in a 120000 ms video with max
                            // 1000 gives a progress of 250.
                            val ratio = progress.toDouble() / duration.toDouble() * max
                            activity.progressBar.progress = ratio.toInt()
                            // The duration text is formatted again only when the duration changes,
                            // not on every tick.
                            if (duration != activity.lastDuration) {
                                activity.lastDuration = duration
                                activity.durationText?.setText(PlayLiveActivity.formatTime(duration))
                            }
                        } else {
                            // An unknown or zero duration disables seeking but leaves the bar's
                            // visibility as it was.
                            activity.progressBar.isEnabled = false
                        }
                    }
                }
            }
            val view = playerView
            if (view != null) {
                view.postDelayed(this, 1_000L)
            } else {
                // Clearing the flag here lets a later startProgress post the ticker again after
                // the view is gone.
                progressRunning = false
            }
        }
    }

    var hasPendingPlay = false
    var progressListener: OnVideoProgressListener? = null
    /**
     * This flag keeps startProgress from posting a second ticker, which would double the update
     * rate.
     */
    var progressRunning = false
    var playerView: StyledPlayerView? = null

    interface OnVideoProgressListener {
    }

    override fun bindViews(rootView: View) {
        super.bindViews(rootView)
        playerView = rootView.findViewById(R.id.live_play_video_view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_video_dianbo, container, false)
    }

    override fun onPause() {
        super.onPause()
        // While AppConstants.muted is set, pausing the fragment leaves the player running and the
        // ticker posted.
        if (AppConstants.muted) return
        val exoPlayer = player
        // setPausedState is called only when the player was actually playing.
        if (exoPlayer != null && playing) {
            exoPlayer.pause()
            setPausedState(true)
        }
        stopProgress()
    }

    override fun onResume() {
        super.onResume()
        if (AppConstants.muted) {
            CommonApp.instance!!.getFloatWindow().hide()
            coverView.visibility = View.GONE
        }
        val parentActivity = activity
        if (parentActivity is PlayLiveActivity && parentActivity.inBackground) {
            return
        }
        // restoreOnResume is a one-shot flag: playback resumes here only in muted mode, and the
        // flag is cleared either way.
        if (restoreOnResume) {
            if (AppConstants.muted) {
                player?.play()
            }
            restoreOnResume = false
        } else if (player?.let { playing } == true) {
            player?.play()
        }
    }

    override fun onDestroyView() {
        // stopProgress dereferences playerView, so it must run before the field is cleared.
        stopProgress()
        playerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared reference is cleared only when not muted; otherwise the player outlives this
        // fragment in AppConstants.
        player = null
        if (!AppConstants.muted) {
            AppConstants.exoPlayer = null
        }
    }

    override fun initPlayer() {
        // A shared player left over from an earlier fragment is detached from the stored listener
        // and released first, so that only one shared instance exists.
        if (AppConstants.muted) {
            val sharedPlayer = AppConstants.exoPlayer
            if (sharedPlayer != null) {
                playerListener?.let { sharedPlayer.removeListener(it) }
                sharedPlayer.release()
                AppConstants.exoPlayer = null
            }
        }
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)
        val exoPlayerBuilder = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .setBandwidthMeter(
                DefaultBandwidthMeter.getSingletonInstance(requireContext())
            )
        player = exoPlayerBuilder.build()
        if (AppConstants.muted) {
            AppConstants.exoPlayer = player
        }
        // A null playerView throws here, so bindViews must already have run.
        playerView!!.player = player
        playerView!!.setShowBuffering(2)
        playerView!!.useController = false
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    videoCallback?.onPlaying()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                videoCallback?.onError(error.errorCode)
            }
        }
        // The listener is kept so that a later initPlayer can remove it from the shared player
        // before releasing it.
        playerListener = listener
        player!!.addListener(listener)
    }

    override fun showPlaybackError(errorCode: Int) {
        // Only these four codes show a message; any other code is ignored.
        when (errorCode) {
            2001,
            2002 -> {
                showMessage(AppContextHolder.getContext()?.getString(R.string.networkDelay).orEmpty())
            }
            6002,
            6003 -> {
                showMessage(AppContextHolder.getContext()?.getString(R.string.failRetry).orEmpty())
            }
        }
    }

    override fun playUrl(url: String) {
        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        val context = requireContext()
        // The cache is created lazily, once per process, and kept in a static field. SimpleCache
        // allows only one instance per folder, so a second instance on "exo_cache" would fail. 20L
        // shl 30 is a 20 GiB LRU limit.
        if (ImageDecoder2.cache == null) {
            val cacheDirectory = File(context.cacheDir, "exo_cache")
            val cacheEvictor = LeastRecentlyUsedCacheEvictor(20L shl 30)
            ImageDecoder2.cache = SimpleCache(cacheDirectory, cacheEvictor)
        }
        val cache = ImageDecoder2.cache!!
        val data = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        val ss: BaseMediaSource
        // Any URL containing ".m3u8", including in its query, is treated as HLS; everything else
        // is loaded as a progressive file.
        if (url.contains(".m3u8")) {
            val sourceFactory = HlsMediaSource.Factory(data)
            ss = sourceFactory.createMediaSource(MediaItem.fromUri(url))
        } else {
            val sourceFactory = ProgressiveMediaSource.Factory(data)
            ss = sourceFactory.createMediaSource(MediaItem.fromUri(url))
        }
        // player must have been built by initPlayer, or this throws.
        player!!.setMediaSource(ss)
        player!!.prepare()
        player!!.setPlayWhenReady(true)
        player!!.setRepeatMode(Player.REPEAT_MODE_ONE)
    }

    fun setOnVideoProgressListener(listener: OnVideoProgressListener) {
        progressListener = listener
    }

    override fun startPlaybackProgress() {
        startProgress()
    }

    fun startProgress() {
        // Does nothing without a player or while a ticker is already posted.
        if (player == null) return
        if (progressRunning) return
        playerView!!.post(progressTicker)
        progressRunning = true
    }

    fun stopProgress() {
        if (!progressRunning) return
        playerView!!.removeCallbacks(progressTicker)
        progressRunning = false
    }
}
