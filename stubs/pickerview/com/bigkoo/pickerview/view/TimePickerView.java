// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served on Maven Central): a
// picker with one wheel per time field the options' type asks for (year, month, day, hours,
// minutes, seconds), kept between startDate and endDate. Each turn is reported to the
// change listener; confirm hands the time to the select listener. Written from its callers in
// this app.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // Without startDate or endDate, the range runs a hundred years either side of now, unlike
        // the library, whose default years run from 1900 to 2100.
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : yearsFromNow(-100);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : yearsFromNow(100);
        if (pickerOptions.date != null) current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        clamp();
        String[] labels = {pickerOptions.labelYear, pickerOptions.labelMonth, pickerOptions.labelDay,
                pickerOptions.labelHours, pickerOptions.labelMins, pickerOptions.labelSeconds};
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickerOptions.type == null || i >= pickerOptions.type.length || !pickerOptions.type[i]) continue;
            NumberPicker wheel = addWheel();
            final int index = i;
            final String label = labels[i] == null ? "" : labels[i];
            // months are shown from 1
            wheel.setFormatter(value -> (FIELDS[index] == Calendar.MONTH ? value + 1 : value) + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(index, newVal));
            wheels[i] = wheel;
        }
        updateWheels();
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    private void onWheel(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month
            Calendar probe = (Calendar) current.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(field, value);
            int day = Math.min(current.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
            probe.set(Calendar.DAY_OF_MONTH, day);
            current.setTimeInMillis(probe.getTimeInMillis());
        } else {
            current.set(field, value);
        }
        clamp();
        updateWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Each wheel's range: the whole field, narrowed where the higher fields sit on a bound. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? start.get(Calendar.YEAR) : current.getActualMinimum(field);
            int max = field == Calendar.YEAR ? end.get(Calendar.YEAR) : current.getActualMaximum(field);
            if (atStart && field != Calendar.YEAR) min = Math.max(min, start.get(field));
            if (atEnd && field != Calendar.YEAR) max = Math.min(max, end.get(field));
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(Math.min(min, max));
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    @Override
    protected void onConfirm() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
