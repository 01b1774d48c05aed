package state

import app.config.AppConstants
import com.google.android.exoplayer2.ExoPlayer
import com.live.fox.data.entity.Anchor
import com.tencent.live2.impl.V2TXLivePlayerImpl

/**
 * The live room's state as the floating window sees it: whether the float is on screen, and the
 * room and players it plays. The room and the players are AppConstants' (the ones CommonApp's
 * floating mini player, FloatWindowHelper, shows).
 */
object LiveState {
    @JvmStatic
    var isFloatShowing: Boolean = false

    @JvmStatic
    var currentAnchor: Anchor?
        get() = AppConstants.currentAnchor
        set(value) {
            AppConstants.currentAnchor = value
        }

    @JvmStatic
    var livePlayer: V2TXLivePlayerImpl?
        get() = AppConstants.livePlayer
        set(value) {
            AppConstants.livePlayer = value
        }

    @JvmStatic
    var videoPlayer: ExoPlayer?
        get() = AppConstants.exoPlayer
        set(value) {
            AppConstants.exoPlayer = value
        }
}
