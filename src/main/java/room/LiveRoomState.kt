package room

import com.live.fox.data.entity.Anchor

/** The live room the user is in, seen from outside the room screen. */
object LiveRoomState {
    /** The main screen was opened for a given page (startMainAtPage). */
    @JvmField
    var openWithPage = false

    /** The room plays on in the floating window after its screen closed. */
    @JvmField
    var isFloating = false

    /** The user is in a room (on screen or floating). */
    @JvmField
    var isInRoom = false

    /** The room being watched, or null. */
    @JvmField
    var currentLive: Anchor? = null

    object Paths {
        /** Frees a link-mic seat the user may still hold after leaving a room. */
        const val resumePath = "/live-recreation/voice/clear"
    }
}
