// Library code that R8 merged into androidx.activity.i_2; the served libraries run their own copy. Not compiled; see README.
package androidx.activity

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.view.View
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.l_2
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.u_2
import app.analytics.ActivityLifecycleTracker
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.drake.net.R
import com.drake.net.scope.DialogCoroutineScope
import com.facebook.LoggingBehavior
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.firebase.installations.FirebaseInstallations
import common.IntHolder
import crashshield.CrashReporter
import filters.ViewFilter
import indexing.ViewEventStore
import indexing.ViewIndexer
import indexing.ViewTreeScanner
import sdk.CacheTrimmer
import sdk.GraphLogger
import sdk.SettingsHolder
import sdk.ShareDialogHelper
import viewutils.ViewHelper
import java.util.ArrayList
import java.util.PriorityQueue

/**
 * Runs one of several deferred tasks on the object b, with the kind a choosing the task and the
 * cast b needs. Most kinds only hand b to its own method. A few do the work here: case 3 builds
 * emoji font metadata and reports the result to the loader's callback under the loader's lock,
 * case 5 sends lifecycle events from the owner's counters, case 8 shows a progress dialog, and
 * case 14 trims a cache directory. Cases 9, 10 and 16 run behind a per-class CrashReporter switch.
 * A kind with no matching branch does nothing.
 */
class i_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    /**
     * Works on the loader in b. If the loader has no callback h when checked under lock d, it
     * returns before any fetch is made.
     */
    private fun a() {
        val loader = b as l_2.b_2
        synchronized(loader.d) {
            if (loader.h == null) {
                return
            }
        }

        try {
            // Any status other than 0 is thrown as a RuntimeException, which the catch below hands
            // to h.a.
            val fetchResult = loader.d()
            val statusCode = fetchResult.resultCode
            if (statusCode == 2) {
                // result code 2 only takes the lock; no retry is scheduled
                synchronized(loader.d) {}
            }
            if (statusCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }

            // The two trace sections are nested, and each finally ends its own section. This keeps
            // begin and end calls balanced even when the file cannot be opened or parsed.
            val emojiRepo = try {
                TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceCompat.createFromFontInfo(loader.a, null, arrayOf(fetchResult), 0)
                val buffer = TypefaceCompatUtil.mmap(loader.a, null, fetchResult.uri)
                // Both the typeface and the mapped buffer are needed, because MetadataRepo.create
                // reads the font through both.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, buffer)
                } finally {
                    TraceCompat.endSection()
                }
            } finally {
                TraceCompat.endSection()
            }

            // The callback is read again under the lock, so the ?. skips delivery if h became null
            // during the fetch.
            synchronized(loader.d) {
                loader.h?.b(emojiRepo)
            }
            loader.b()
        } catch (err: Throwable) {
            synchronized(loader.d) {
                loader.h?.a(err)
            }
            // loader.b() is called on the failure path, just as on the success path.
            loader.b()
        }
    }

    override fun run() {
        val targetVar = b
        when (a) {
            0 -> {
                // Runs the pending action and then clears it. A later run of this task with the
                // same runner then finds null and does nothing.
                val runner = targetVar as ComponentActivity.f_2
                val action = runner.b
                if (action != null) {
                    action.run()
                    runner.b = null
                }
            }
            2 -> {
                val progressBar = targetVar as ContentLoadingProgressBar
                System.currentTimeMillis()
                progressBar.visibility = View.VISIBLE
            }
            3 -> {
                a()
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                f0_2.c(4, targetVar as ArrayList<View>)
            }
            5 -> {
                // The two checks run in order. With owner.b and owner.a both zero, a single run
                // sets c, sends ON_PAUSE, then sends ON_STOP and sets d. ON_STOP is sent only once
                // c is set.
                val owner = targetVar as u_2
                val resumedCount = owner.b
                val registry = owner.f
                if (resumedCount == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            6 -> {
                androidx.profileinstaller.c_2.b(
                    targetVar as Context,
                    IntHolder(3),
                    androidx.profileinstaller.c_2.a,
                    false
                )
            }
            7 -> {
                BaseLoadMoreModule.a(targetVar as BaseLoadMoreModule)
            }
            8 -> {
                // Reuses the dialog already in scope.d, or creates a ProgressDialog with the
                // net_dialog_msg text. It is stored back in scope.d so later runs show the same
                // dialog.
                val scope = targetVar as DialogCoroutineScope
                var dialog: Dialog? = scope.d
                val activity = scope.c
                if (dialog == null) {
                    val progressDialog = ProgressDialog(activity)
                    dialog = progressDialog
                    progressDialog.setMessage(activity.getString(R.string.net_dialog_msg))
                }
                scope.d = dialog
                // The cancelable flag is applied only when scope.e is set; otherwise the dialog
                // keeps its default.
                val cancelable = scope.e
                if (cancelable != null) {
                    dialog.setCancelable(cancelable)
                }
                dialog.setOnCancelListener(com.drake.net.scope.a_2(scope, 0))
                // Showing a dialog on a finishing activity is skipped, but the dialog and its
                // listener remain stored.
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
            9 -> {
                val tracker = targetVar as ActivityLifecycleTracker
                // When CrashReporter has this class disabled, the call is skipped. Any Throwable
                // is reported instead of thrown.
                if (!CrashReporter.isDisabled(ActivityLifecycleTracker::class.java)) {
                    try {
                        tracker.flush()
                    } catch (e: Throwable) {
                        CrashReporter.report(ActivityLifecycleTracker::class.java, e)
                    }
                }
            }
            10 -> {
                val indexer = targetVar as ViewIndexer
                if (!CrashReporter.isDisabled(ViewIndexer::class.java)) {
                    try {
                        try {
                            val activityReference = indexer.activityReference
                            // The activity is read from the reference twice. Indexing happens only
                            // when both it and its root view are present.
                            val rootView = ViewHelper.findRootView(activityReference.get() as Activity?)
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (member in ViewTreeScanner.scan(rootView)) {
                                    if (ViewFilter.shouldSkip(member)) continue
                                    val text = ViewTreeScanner.textOf(member)
                                    // A view is tracked only if its text has 1 to 300 characters.
                                    // For example, a 301-character label is skipped.
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        ViewEventStore.Tracker.track(member, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // failures while indexing views are ignored
                        }
                    } catch (e: Throwable) {
                        CrashReporter.report(ViewIndexer::class.java, e)
                    }
                }
            }
            11 -> {
                ShareDialogHelper.shareOnce(targetVar as ShareDialogHelper)
            }
            12 -> {
                (targetVar as SettingsHolder.SettingsTask).run()
            }
            13 -> {
                (targetVar as FetchedAppSettingsManager.a_2).a()
            }
            14 -> {
                // Trims cache files while holding no lock. Other threads waiting on condition are
                // woken when the trim ends.
                val trimmer = targetVar as CacheTrimmer
                val condition = trimmer.condition
                val lock = trimmer.lock
                lock.lock()
                try {
                    // The running flag is cleared under the lock before the trim starts, so a new
                    // trim request can be made while this one runs.
                    trimmer.running = false
                } finally {
                    lock.unlock()
                }
                try {
                    GraphLogger.GraphLogSink.log(LoggingBehavior.CACHE, "w", "trim started")
                    val queue = PriorityQueue<CacheTrimmer.Ldt>()
                    val files = trimmer.cacheDir.listFiles(CacheTrimmer.CacheFileFilter.filter)
                    var totalSize = 0L
                    var fileCount = 0L
                    // A null listFiles result leaves both totals at zero, so the removal loop does
                    // not run.
                    if (files != null) {
                        for (cacheFile in files) {
                            val entry = CacheTrimmer.Ldt(cacheFile)
                            queue.add(entry)
                            GraphLogger.GraphLogSink.log(
                                LoggingBehavior.CACHE,
                                "w",
                                "  trim considering time=" + entry.time + " name=" + cacheFile.name
                            )
                            totalSize += cacheFile.length()
                            fileCount += 1L
                        }
                    }
                    // remove the oldest files until the cache fits in 1 MiB and 1024 files
                    while (totalSize > 1048576 || fileCount > 1024) {
                        // The queue head, by Ldt's ordering, goes first. For example, 1100 files
                        // of 1 KB each give fileCount 1100 and totalSize 1,126,400. Removing 76
                        // files brings them to 1024 and 1,048,576, neither of which is over the
                        // limit, so the loop stops.
                        val removed = queue.remove().file
                        GraphLogger.GraphLogSink.log(LoggingBehavior.CACHE, "w", "  trim removing " + removed.name)
                        // The size is subtracted before delete, because length() of a deleted file
                        // is 0.
                        totalSize -= removed.length()
                        fileCount -= 1L
                        removed.delete()
                    }
                } finally {
                    // The finally signals all waiters even when the trim throws, so threads
                    // waiting on the trim are not left blocked.
                    lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            15 -> {
                (targetVar as DeviceAuthDialog).E()
            }
            16 -> {
                val popup = targetVar as ToolTipPopup
                if (!CrashReporter.isDisabled(ToolTipPopup::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        CrashReporter.report(ToolTipPopup::class.java, e)
                    }
                }
            }
            17 -> {
                // Cases 17 and 18 pass the object to a static function of its own class.
                DashMediaSource.b(targetVar as DashMediaSource)
            }
            18 -> {
                FirebaseInstallations.b(targetVar as FirebaseInstallations)
            }
        }
    }
}
