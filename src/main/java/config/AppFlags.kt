package config

import app.live.callbacks.SharedConstants

/** Switches of this build that the main screen and the home feed read. */
object AppFlags {
    /**
     * A Google Play build (SharedConstants.FLAG): games may be switched off there (the shop shows
     * instead) and the home feed waits for the server's show config.
     */
    @JvmField
    var isForGooglePlay: Boolean = SharedConstants.FLAG

    /** The anchor client lets users go live: the main screen shows the "open live" button. */
    @JvmField
    var showAnchor: Boolean = SharedConstants.IsAnchorClient
}
