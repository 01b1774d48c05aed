package config

/** Switches of this build that the main screen reads. */
object AppFlags {
    /** A Google Play build, where games may be switched off (the shop shows instead). Not this one. */
    @JvmField
    var isForGooglePlay = false

    /** This build lets users go live: the main screen shows the "open live" button. */
    @JvmField
    var showAnchor = true
}
