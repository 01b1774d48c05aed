// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served on Maven Central): given
// the picker's custom layout once it is inflated, written from its callers in this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
