package com.android.support

import android.app.Activity
import com.live.fox.utils.LogUtils2

/**
 * Plain stand-in for the Facebook app-events activation the main screen makes on every resume:
 * there is no Facebook SDK here, so it only notes the resume.
 */
object facebook {

    @JvmStatic
    fun a(activity: Activity) {
        LogUtils2.debug("app events: resume " + activity.javaClass.simpleName)
    }
}
