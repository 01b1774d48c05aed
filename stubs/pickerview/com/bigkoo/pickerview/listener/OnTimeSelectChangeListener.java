// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served on Maven Central): told
// the time on the wheels each time a wheel turns, written from its callers in this app.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
