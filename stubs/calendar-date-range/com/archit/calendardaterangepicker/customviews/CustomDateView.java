// Stand-in for archit's date range calendar (com.archit.calendardaterangepicker, not served on
// Maven Central): one day cell; its tag is the day as a yyyyMMdd number, and a tap hands the day to
// its click listener. Written from its callers in this app.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomDateView extends TextView {
    public interface OnDateClickListener {
        void onDateClicked(View view, Calendar date);
    }

    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    public OnDateClickListener onDateClickListener;

    public CustomDateView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (onDateClickListener == null || !(v.getTag() instanceof Long)) return;
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(simpleDateFormat.parse(v.getTag().toString()));
            } catch (ParseException e) {
                return;
            }
            onDateClickListener.onDateClicked(v, calendar);
        });
    }

    void setDate(Calendar date) {
        setTag(Long.parseLong(simpleDateFormat.format(date.getTime())));
        setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
    }
}
