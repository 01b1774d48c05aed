package collection

/** App-wide state of the update prompt. */
object GlobalFlags {
    /** A newer version was found. */
    @JvmField
    var updateAvailable = false

    /** The update prompt is on screen. */
    @JvmField
    var updateDialogShowing = false
}
