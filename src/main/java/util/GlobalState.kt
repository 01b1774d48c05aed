package util

/** App-wide state of the live room: the voice changer type the user picked for the mic. */
object GlobalState {
    @JvmField
    var lianMaiVoiceType: Int = 0
}
