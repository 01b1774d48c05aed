// Stand-in for archit's date range calendar (com.archit.calendardaterangepicker, not served on
// Maven Central): told the dates the user taps, written from its callers in this app.
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

public interface CalendarListener {
    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
