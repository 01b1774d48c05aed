// Stand-in for archit's date range calendar (com.archit.calendardaterangepicker, not served on
// Maven Central): a month title with previous/next arrows, the weekday names and a pager of month
// grids. The first tap picks the start of a range, the next tap on a later day its end. Written
// from its callers in this app.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateRangeCalendarView extends LinearLayout {
    public final CalendarDateRangeManager mDateRangeCalendarManager = new CalendarDateRangeManager();
    public final AdapterEventCalendarMonths adapterEventCalendarMonths;
    public final ViewPager vpCalendar;
    private final TextView tvYearTitle;
    private CalendarListener calendarListener;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to LinearLayout, so this stub ignores the library's own styling
     * attributes (colors and fonts for the title, weekdays and range, and the week offset) that
     * the library's view reads. The weekday row and grids therefore always start on Sunday and use
     * default styling.
     */
    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow("<");
        TextView next = arrow(">");
        tvYearTitle = new TextView(context);
        tvYearTitle.setGravity(Gravity.CENTER);
        header.addView(previous);
        header.addView(tvYearTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[d]);
            weekDays.addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDays);

        adapterEventCalendarMonths = new AdapterEventCalendarMonths(context, mDateRangeCalendarManager, this::onDateClicked);
        vpCalendar = new ViewPager(context);
        vpCalendar.setId(View.generateViewId());
        vpCalendar.setAdapter(adapterEventCalendarMonths);
        addView(vpCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(6 * 40)));
        vpCalendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        adapterEventCalendarMonths.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                // after the months change, open on the latest one
                vpCalendar.setCurrentItem(adapterEventCalendarMonths.getCount() - 1, false);
                updateTitle();
            }
        });
        vpCalendar.setCurrentItem(adapterEventCalendarMonths.getCount() - 1, false);
        updateTitle();

        previous.setOnClickListener(v -> {
            if (vpCalendar.getCurrentItem() > 0) vpCalendar.setCurrentItem(vpCalendar.getCurrentItem() - 1);
        });
        next.setOnClickListener(v -> {
            if (vpCalendar.getCurrentItem() + 1 < adapterEventCalendarMonths.dates.size()) {
                vpCalendar.setCurrentItem(vpCalendar.getCurrentItem() + 1);
            }
        });
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    private void onDateClicked(View view, Calendar date) {
        Calendar day = CalendarDateRangeManager.day(date);
        CalendarDateRangeManager manager = mDateRangeCalendarManager;
        if (!manager.isSelectable(day)) return;
        int page = vpCalendar.getCurrentItem();
        if (manager.selectedStart != null && manager.selectedEnd == null && !day.before(manager.selectedStart)) {
            manager.selectedEnd = day;
            if (calendarListener != null) calendarListener.onDateRangeSelected(manager.selectedStart, day);
        } else {
            manager.selectedStart = day;
            manager.selectedEnd = null;
            if (calendarListener != null) calendarListener.onFirstDateSelected(day);
        }
        adapterEventCalendarMonths.notifyDataSetChanged();
        vpCalendar.setCurrentItem(page, false);
        updateTitle();
    }

    private void updateTitle() {
        int page = vpCalendar.getCurrentItem();
        if (page < 0 || page >= adapterEventCalendarMonths.dates.size()) {
            tvYearTitle.setText("");
            return;
        }
        tvYearTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(adapterEventCalendarMonths.dates.get(page).getTime()));
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        arrow.setPadding(dp(12), dp(8), dp(12), dp(8));
        return arrow;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
