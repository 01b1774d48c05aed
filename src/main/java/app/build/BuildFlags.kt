package app.build

import app.live.callbacks.SharedConstants

/** Switches of this build that the home screen reads. */
object BuildFlags {
    /**
     * The store-review build: the hall (games) tab and the rank shortcut show only while the
     * server's show config turns dev mode on (SessionState.devMode).
     */
    @JvmField
    val restrictedMode: Boolean = SharedConstants.FLAG
}
