package room

import com.live.fox.data.entity.Anchor

/**
 * The rooms the user can swipe through in the live room: the list the room was entered from,
 * without repeats, in list order.
 */
class AnchorRoomManager private constructor() {
    private val rooms = ArrayList<Anchor>()

    /** The rooms, in order. */
    val anchors: List<Anchor>
        @Synchronized get() = ArrayList(rooms)

    @Synchronized
    fun add(anchor: Anchor?) {
        if (anchor != null && rooms.none { it.liveId == anchor.liveId }) {
            rooms.add(anchor)
        }
    }

    @Synchronized
    fun clear() {
        rooms.clear()
    }

    /** Starts a new list (the rank screens rebuild it from their own rows). */
    fun reset() {
        clear()
    }

    companion object {
        private val INSTANCE = AnchorRoomManager()

        @JvmStatic
        fun getInstance(): AnchorRoomManager = INSTANCE
    }
}
