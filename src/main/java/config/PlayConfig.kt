package config

/** How this build plays live rooms. */
object PlayConfig {
    /**
     * Live rooms play through ExoPlayer when set; otherwise through the live SDK's player, which the
     * floating window pauses or stops when it closes.
     */
    @JvmField
    var useExoPlayer: Boolean = false
}
