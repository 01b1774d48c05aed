package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import live.kotlin.code.entity.DialogPickEntity
import live.kotlin.code.ui.dialog.DateRangePickerDialogFragment

/**
 * Opens the date-range picker on this range for the Thai bet records; a picked range reloads the
 * records (DateRangePickListener). A range picked with one day only ends on that day.
 */
fun DialogPickEntity.onlyDate(activity: ThaiBetRecordActivity) {
    val dialog = DateRangePickerDialogFragment()
    dialog.arguments = Bundle().apply { putParcelable("Date Picker arguments", this@onlyDate) }
    val listener = DateRangePickListener(activity, this)
    dialog.onDatesPicked = { start, end -> listener(start, end ?: start) }
    dialog.show(activity.supportFragmentManager, "thai bet record dates")
}
