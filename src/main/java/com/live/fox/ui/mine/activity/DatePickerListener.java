/*
 * Writes the date chosen in a DatePickerDialog into the given TextView as day-month-year.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final TextView view;

    public DatePickerListener(TextView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Every type value produces the same text format.
        switch (type){
            case 0:
                // DatePicker months run 0 to 11, hence the +1: a picked month value of 2 is shown
                // as 3.
                this.view.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                break;
            default:
                this.view.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                break;
        }
    }
}
