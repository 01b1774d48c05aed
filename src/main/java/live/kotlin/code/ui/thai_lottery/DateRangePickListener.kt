/*
 * Applies a picked date range to the bet record screen by writing start and end millis into the
 * activity's request parameters. It also keeps the picked calendars on the shared pick entity,
 * shows both dates on two lines, and reloads the history with true.
 */
package live.kotlin.code.ui.thai_lottery

import com.live.fox.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar

import live.kotlin.code.entity.DialogPickEntity

class DateRangePickListener(
    private val activity: ThaiBetRecordActivity,
    private val pickEntity: DialogPickEntity
) : (Calendar, Calendar) -> Unit {

    override fun invoke(startTime: Calendar, endTime: Calendar) {
        activity.requestParams.startTime = startTime.time.time
        val time = endTime.time.time
        // Midnight at the start of today in the default time zone, used as the lower bound of
        // today's window.
        val todayStart = Calendar.getInstance().run {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
        // An end date falling on today ends at the current time
        val endTime_ = if (
            time >= todayStart
            && time < todayStart + 86400000L
        )
            DateUtils.currentTimeLong()
        else endTime.time.time
        activity.requestParams.endTime = endTime_
        pickEntity.startData = startTime
        pickEntity.endData = endTime
        activity.dateView.text = StringBuffer()
            .append(
                SimpleDateFormat("yyyy-MM-dd").format(
                    startTime.time.time
                ))
            .append("\n").append(
                SimpleDateFormat("yyyy-MM-dd").format(endTime.time.time))
        activity.loadBetHistory(true)
    }
}
