// Stand-in for archit's date range calendar (com.archit.calendardaterangepicker, not served on
// Maven Central): which days can be picked and which are picked, written from its callers in this
// app.
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

public class CalendarDateRangeManager {
    Calendar selectableStart;
    Calendar selectableEnd;
    Calendar selectedStart;
    Calendar selectedEnd;

    public void setSelectableDateRange(Calendar startDate, Calendar endDate) {
        selectableStart = day(startDate);
        selectableEnd = day(endDate);
    }

    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        selectedStart = day(startDate);
        selectedEnd = day(endDate);
    }

    boolean isSelectable(Calendar date) {
        return (selectableStart == null || !date.before(selectableStart))
                && (selectableEnd == null || !date.after(selectableEnd));
    }

    /** 0: not picked, 1: an end of the range, 2: inside the range. */
    int selectionOf(Calendar date) {
        if (selectedStart != null && date.equals(selectedStart)) return 1;
        if (selectedEnd != null && date.equals(selectedEnd)) return 1;
        if (selectedStart != null && selectedEnd != null && date.after(selectedStart) && date.before(selectedEnd)) return 2;
        return 0;
    }

    /** The same day at midnight, so that days compare by date alone. */
    static Calendar day(Calendar date) {
        if (date == null) return null;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}
