// Library code that R8 merged into app.listeners.DispatchingListener; the served libraries run their own copy. Not compiled; see README.
package app.listeners

import android.content.ClipData
import android.os.Build
import android.view.Display
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.Utils
import java.util.concurrent.CountDownLatch
import android.os.Bundle
import android.view.View

/**
 * Each callback casts target to the one type that callback expects and forwards its arguments to a
 * static method of that type, so target must match whichever interface the instance is registered
 * as; a mismatch throws ClassCastException. Only then() reads type.
 */
class DispatchingListener(
    @JvmField val target: Any,
    @JvmField val type: Int
) : InputConnectionCompat.OnCommitContentListener, z6.a0_2.a_2, SynchronizationGuard.CriticalSection<Any?>,
    RequirementsWatcher.Listener, CacheWriter.ProgressListener, VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand, AnalyticsEventLogger, Continuation<Any?, Any?>, ub.b_2, y0.d_2.c_2 {
    /**
     * Returns true only when the view consumes the whole payload. On API 25+, when the read-URI
     * permission flag is set, the permission is requested first. If that throws, the content is
     * rejected with false and nothing is dispatched.
     */
    override fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // Throws ClassCastException when target is not a View, before any flag is checked or
        // permission requested.
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // Below API 25, or without the grant flag, no permission is requested and opts reaches the
        // view unchanged, possibly null.
        if (sdkInt >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // unwrap() yields the platform object here because this branch runs only on API 25 and
            // above.
            val inputContentInfo = contentInfo.unwrap() as InputContentInfo
            // A copy is filled so the caller's bundle is left untouched; a null opts gets a new
            // empty bundle.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            // The platform InputContentInfo travels in the extras under this key, so the receiving
            // side can reach it along with the URI.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        // One clip item holding the content URI, labelled with the content's description.
        val clip = ClipData(contentInfo.description, ClipData.Item(contentInfo.contentUri))
        // source 2: content committed from an input method. The compat builder picks the
        // platform builder on API 31 and above.
        val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(extras)
        // performReceiveContent returns whatever part the view did not consume, so null maps to
        // true and any remainder to false.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * This and the next five overrides pass their arguments straight to a static method on
     * target's type and return its result where there is one.
     */
    override fun execute(): Any? {
        return WorkInitializer.a(target as WorkInitializer)
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, bundle)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    override fun onRequirementsStateChanged(watcher: RequirementsWatcher, notMetRequirements: Int) {
        DownloadManager.a(target as DownloadManager, watcher, notMetRequirements)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // Only type 10 sends the task to Utils.d with target as a TaskCompletionSource; every
        // other value takes the CountDownLatch path, so target's type must agree with type.
        return when (type) {
            10 -> Utils.d(target as TaskCompletionSource<Any?>, task)
            else -> Utils.c(target as CountDownLatch, task)
        }
    }
}
