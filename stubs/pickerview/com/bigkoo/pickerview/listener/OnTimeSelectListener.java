// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served on Maven Central): told
// the chosen time when the picker is confirmed, written from its callers in this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
