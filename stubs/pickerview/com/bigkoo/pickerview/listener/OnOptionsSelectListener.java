// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served on Maven Central): told
// the chosen option when the picker is confirmed, written from its callers in this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
