/*
 * Wraps one big-spin record entity as a multi-item list entry and derives its display text: a
 * title picked from the roulette type, a formatted creation time and the coin amount.
 */
package live.kotlin.code.viewmodel

import com.live.fox.utils.AppContextHolder
import com.live.bw.R
import live.kotlin.code.entity.BigSpinRecordEntity
import ui.recycler.BaseMultiItemEntity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class BigSpinRecordItemModel(info: BigSpinRecordEntity) : BaseMultiItemEntity() {
    var info: BigSpinRecordEntity = info
        set(value) {
            field = value

        }
    fun getTitle(): String {
        var title = ""
        // A rouletteType of 1 gives big_spin_coin, and every other value, null included, gives
        // big_spin_free; either is empty text when no context is held.
        if (info.rouletteType == 1) {
            title =
                AppContextHolder.get()?.getString(R.string.big_spin_coin)
                    ?: ""

        } else {
            title =
                AppContextHolder.get()?.getString(R.string.big_spin_free)
                    ?: ""
        }
        return title
    }

    val timeUi: String
        get() {
            // A new formatter is built on every read, with hours, minutes and seconds before day,
            // month and year, and a null gmtCreate is shown as epoch zero.
            val simpleDateFormat: DateFormat = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
            return simpleDateFormat.format(Date(info.gmtCreate ?: 0L))
        }

    val coinStr: String
        get() ="${info.goldCoin}"


}
