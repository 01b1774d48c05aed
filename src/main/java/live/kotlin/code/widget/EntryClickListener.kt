/*
 * Passes a click on an activity entry to the entry action listener, dropping any click that
 * ApiConfig.isFastClick reports as too quick; with a null listener a click has no effect, whatever
 * kind is.
 */
package live.kotlin.code.widget

import android.view.View
import app.util.ApiConfig
import live.kotlin.code.entity.ActivityEntryEntity

class EntryClickListener(
    private val listener: ActivityBannerEntryView.EntryActionListener?,
    private val entity: ActivityEntryEntity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (ApiConfig.isFastClick()) {
                    return
                }
                listener?.onEntryClick(entity)
            }

            else -> {
                if (ApiConfig.isFastClick()) {
                    return
                }
                listener?.onEntryClick(entity)
            }
        }
    }

}
