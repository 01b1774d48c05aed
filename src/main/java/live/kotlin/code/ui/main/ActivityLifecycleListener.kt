/*
 * Once registered on the Application, this keeps a count of activities between onStart and onStop.
 * Only those two callbacks change the count, and isInBackground reads it.
 */
package live.kotlin.code.ui.main

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts the app's started screens: none started means the app is in the background. */
class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    private var started = 0

    fun isInBackground(): Boolean = started == 0

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives with no matching
        // start.
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
