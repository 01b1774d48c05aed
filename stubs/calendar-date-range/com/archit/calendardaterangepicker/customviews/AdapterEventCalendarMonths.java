// Stand-in for archit's date range calendar (com.archit.calendardaterangepicker, not served on
// Maven Central): the pages of the calendar, one month grid (weeks from Sunday) per entry of
// dates, days outside the selectable range greyed out and the picked range marked. Written from its
// callers in this app.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdapterEventCalendarMonths extends PagerAdapter {
    private static final int SELECTED_COLOR = 0xFF3F51B5;
    private static final int RANGE_COLOR = 0xFFC5CAE9;

    /** The first day of each month shown, in order. */
    public final List<Calendar> dates = new ArrayList<>();
    private final Context context;
    private final CalendarDateRangeManager manager;
    private final CustomDateView.OnDateClickListener dateClickListener;

    AdapterEventCalendarMonths(Context context, CalendarDateRangeManager manager, CustomDateView.OnDateClickListener listener) {
        this.context = context;
        this.manager = manager;
        this.dateClickListener = listener;
        invalidateCalendar();
    }

    /** Rebuilds the months from the selectable range (the last twelve months if none) and redraws. */
    public void invalidateCalendar() {
        Calendar first = manager.selectableStart != null ? (Calendar) manager.selectableStart.clone() : monthsFromNow(-11);
        Calendar last = manager.selectableEnd != null ? (Calendar) manager.selectableEnd.clone() : monthsFromNow(0);
        first.set(Calendar.DAY_OF_MONTH, 1);
        last.set(Calendar.DAY_OF_MONTH, 1);
        dates.clear();
        for (Calendar month = first; !month.after(last); month.add(Calendar.MONTH, 1)) {
            dates.add((Calendar) month.clone());
        }
        notifyDataSetChanged();
    }

    private static Calendar monthsFromNow(int months) {
        Calendar month = CalendarDateRangeManager.day(Calendar.getInstance());
        month.add(Calendar.MONTH, months);
        return month;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        Calendar month = dates.get(position);
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int d = 0; d < 7; d++) {
                CustomDateView cell = new CustomDateView(context);
                if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                    cell.setDate(day);
                    boolean selectable = manager.isSelectable(day);
                    cell.setEnabled(selectable);
                    int selection = manager.selectionOf(day);
                    cell.setTextColor(!selectable ? Color.LTGRAY : selection == 1 ? Color.WHITE : Color.BLACK);
                    if (selection == 1) cell.setBackgroundColor(SELECTED_COLOR);
                    else if (selection == 2) cell.setBackgroundColor(RANGE_COLOR);
                    cell.onDateClickListener = dateClickListener;
                } else {
                    cell.setEnabled(false);
                }
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
