package tracker

import android.app.Activity
import com.live.fox.common.CommonApp
import java.lang.ref.WeakReference

/** Keeps the app's idea of the screen in front up to date when one resumes. */
object ActivityResumeHelper {

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        val ref = WeakReference(activity)
        CommonApp.topActivity = ref
        CommonApp.activityRef = ref
        CommonApp.currentActivity = ref
        CommonApp.currentActivityRef = ref
    }
}
