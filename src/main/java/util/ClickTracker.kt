package util

import android.view.View
import com.live.fox.utils.LogUtils2

/** Notes a tracked click (which view) and then runs what the click does. */
object ClickTracker {

    @JvmStatic
    fun trackClick(view: View, action: () -> Unit) {
        val name = try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            view.id.toString()
        }
        LogUtils2.debug("click: $name")
        action()
    }
}
