/*
 * Whenever scrolling settles, stores the live list's layout state in fragment.scrollStates under
 * the current columnType, so each column keeps its own entry.
 */
package app.home

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class GameListScrollSaver(private val fragment: HomeAggregateFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val state = fragment.liveRoomContainer?.layoutManager?.onSaveInstanceState()
            fragment.scrollStates.put(fragment.columnType, state as Parcelable)
        }
    }
}
