/*
 * Dialog anchored at the top left, with a transparent, undimmed window, that hosts a date range
 * calendar limited to the last three months. A DialogPickEntity read from the arguments supplies
 * the vertical offset and the initially selected range. The same entity also collects each range
 * the user picks. Confirming hands its start and end dates to onDatesPicked, which the caller sets
 * directly on the instance.
 */
package live.kotlin.code.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.archit.calendardaterangepicker.customviews.CalendarListener
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.lbz.mmzb.R
import java.util.Calendar
import live.kotlin.code.entity.DialogPickEntity

class DateRangePickerDialogFragment : DialogFragment(R.layout.dialog_date_pick) {

    companion object {

        val DEFAULT_VALUE = 0

    }

    var pickEntity: DialogPickEntity? = null
    /**
     * Assigned in onCreateDialog, which runs before onResume reads it.
     */
    private lateinit var dialog: Dialog

    var onDatesPicked: ((Calendar, Calendar?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pickEntity =
                if (Build.VERSION.SDK_INT > 33) {
                    it.getParcelable("Date Picker arguments", DialogPickEntity::class.java)
                } else {
                    it.getParcelable<DialogPickEntity>("Date Picker arguments")
                }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 靠左上显示，透明背景且无遮罩
        dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setGravity(Gravity.START or Gravity.TOP)
            val params = attributes
            // With top gravity, y is the offset in pixels from the top edge, so a position of 200
            // places the dialog 200 px down; without an entity it stays at 0.
            pickEntity?.let { params.y = it.position }
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
        return dialog
    }

    /**
     * Applied on every resume, this stretches the window to the full width and wraps its height to
     * the content.
     */
    override fun onResume() {
        super.onResume()
        dialog.window?.run {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<DateRangeCalendarView>(R.id.calendar).apply {
            setCalendarListener(object : CalendarListener {
                // Picking only a first date changes nothing, so the entity keeps its previous
                // range until a full range is chosen.
                override fun onFirstDateSelected(startDate: Calendar) {
                }

                override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                    pickEntity?.startData = startDate
                    pickEntity?.endData = endDate
                }

            })
            val end: Calendar = Calendar.getInstance()
            val start: Calendar = Calendar.getInstance()
            // The selectable window runs from three months before now up to now; Calendar.add
            // clamps the day, so starting from the last day of a 31-day month it lands on the last
            // day of a shorter month.
            start.add(Calendar.MONTH, -3)
            mDateRangeCalendarManager.setSelectableDateRange(start, end)
            adapterEventCalendarMonths.invalidateCalendar()
            pickEntity?.let { entity ->
                val startData = entity.startData
                val endData = entity.endData
                // Restores the range held by the entity, so reopening the dialog shows the earlier
                // choice.
                mDateRangeCalendarManager.setSelectedDateRange(startData, endData)
                adapterEventCalendarMonths.invalidateCalendar()
            }
        }

        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.confirm_right).setOnClickListener {
            // Without a start date the click returns early, so neither the callback nor dismiss
            // runs; the end date may still be null.
            onDatesPicked?.invoke(
                pickEntity?.startData ?: return@setOnClickListener, pickEntity?.endData
            )
            dismiss()
        }
    }

}
