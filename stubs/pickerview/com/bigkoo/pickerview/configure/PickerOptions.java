// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served on Maven Central): the
// settings a picker is built from, written from its callers in this app.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int buildType;
    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /** A layout of the caller's own in place of the title bar; it is handed to customListener. */
    public int layoutRes;
    public CustomListener customListener;

    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";

    /** Which wheels a time picker has: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public String labelYear = "";
    public String labelMonth = "";
    public String labelDay = "";
    public String labelHours = "";
    public String labelMins = "";
    public String labelSeconds = "";
    /** The time the wheels open on, and the range they keep to. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int dividerColor = 0xFFD5D5D5;
    /** Text size of the wheels and buttons, in sp. */
    public int textSize = 18;
    /** Horizontal inset of the wheels, in px. */
    public int offset;

    /** Where the picker is shown; by default the activity's content view. */
    public ViewGroup decorView;
    /** Shown in a dialog instead of over decorView. */
    public boolean isDialog;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
