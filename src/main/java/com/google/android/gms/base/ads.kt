package com.google.android.gms.base

import android.app.Activity
import com.live.fox.utils.LogUtils2

/**
 * Plain stand-in for the ads SDK the main screen starts on every resume: no ads service here, so
 * nothing is loaded or shown.
 */
class ads(private val activity: Activity) {

    fun a() {
        LogUtils2.debug("ads: none for " + activity.javaClass.simpleName)
    }
}
