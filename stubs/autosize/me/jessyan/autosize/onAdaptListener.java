// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): told before and
// after a page is adapted, written from its callers in this app.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
