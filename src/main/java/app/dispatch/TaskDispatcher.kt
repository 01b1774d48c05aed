/*
 * Implements several library callback interfaces in one class, and the constructor value kind
 * picks the branch that each kind-aware method runs. The feature callback d switches trackers on
 * or off, sends a settings request, or gathers stored report files. Bundleable restoration maps
 * kind to a type, and DRM event dispatch chooses between key removal and key restoration. The
 * other methods ignore kind and hand off straight to library helpers. d itself creates a new
 * instance with kind 0x9 when it registers a further feature callback.
 */
package app.dispatch

import android.net.Uri
import android.os.Bundle
import app.analytics.ActivityTracker
import app.common.GraphLogger
import app.common.PlayLiveProgressBridge
import app.common.ReportFileFilter
import app.events.EventTracker
import app.extensions.ThrowableFormatter
import app.image.ImageSource
import app.image.ImageTarget
import app.safety.CrashReporter
import app.session.SessionTracker
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.lang.reflect.Constructor

// Multi-purpose callback; the behaviour of each method is selected by kind
class TaskDispatcher(val kind: Int) : FeatureManager.a_2, ImageTarget, Bundleable.Creator<Bundleable>, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>, Consumer<Any>, DrmSessionManager.DrmSessionReference, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory {
    /**
     * Casts the argument to ImageSource, so any other type throws ClassCastException. It then
     * returns 0 whatever the source is.
     */
    override fun measure(source: Any): Int {
        source as ImageSource
        return 0
    }

    /**
     * Kind 0x19 reports removed keys, and every other kind reports restored keys.
     */
    override fun accept(dispatcher: Any) {
        when (kind) {
            0x19 -> (dispatcher as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
            else -> (dispatcher as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
        }
    }

    /**
     * Both extractor overloads forward to a shared helper, and neither one reads kind.
     */
    override fun createExtractors(): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.b()
    }

    /**
     * This overload also passes the helper this instance, along with the uri and the response
     * headers.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders)
    }

    /**
     * Receives the result of a feature check. Every kind acts only when enabled is true, except
     * kind 0x7, which also acts on false by clearing its tracking flag.
     */
    override fun d(enabled: Boolean) {
        when (kind) {
            0x0 -> {
                // When the gate is open, registers three more callbacks for the crash, error and
                // ANR report features. The error callback is a new TaskDispatcher of kind 0x9, and
                // because 0x9 matches no case here, its d call runs the report-gathering else
                // branch.
                if (enabled && FeatureGate.isEnabled()) {
                    val fCrash = FeatureManager.Feature.CrashReport
                    FeatureManager.a(com.google.firebase.crashlytics.internal.send.a_2(0x5), fCrash)
                    FeatureManager.a(TaskDispatcher(0x9), FeatureManager.Feature.ErrorReport)
                    FeatureManager.a(com.google.firebase.crashlytics.internal.send.a_2(0x6), FeatureManager.Feature.AnrReport)
                }
            }
            0x1 -> {
                if (enabled)
                    LoggerConfig.primaryFeatureEnabled = true
            }
            0x2 -> {
                if (enabled)
                    LoggerConfig.secondaryFeatureEnabled = true
            }
            0x4 -> {
                if (enabled) {
                    // Skips start when the reporter already marks this class as crashing. Any
                    // throwable from start goes to the reporter rather than escaping this
                    // callback.
                    if (!CrashReporter.isCrashing(SessionTracker::class.java)) {
                        try {
                            // The flag is set before start, so it stays true even if start throws.
                            SessionTracker.enabled = true
                            SessionTracker.start()
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(SessionTracker::class.java, e)
                        }
                    }
                }
            }
            0x5 -> {
                if (enabled) {
                    // Same guard and ordering as the session branch above, applied to the event
                    // tracker.
                    if (!CrashReporter.isCrashing(EventTracker::class.java)) {
                        try {
                            EventTracker.enabled = true
                            EventTracker.start()
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(EventTracker::class.java, e)
                        }
                    }
                }
            }
            0x6 -> {
                if (enabled) {
                    val sCb = com.facebook.appevents.cloudbridge.b_2.b
                    try {
                        // Builds a GET request whose path is the settings path concatenated with
                        // the application id, logs it, then calls d() on it. Only JSONException is
                        // caught, and it is logged with its stack trace.
                        val request = GraphRequest(null, "/cloudbridge_settings" + LoggerConfig.getApplicationId(), null, HttpMethod.GET, com.facebook.appevents.cloudbridge.a_2())
                        GraphLogger.log(LoggingBehavior.APP_EVENTS, sCb as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                        request.d()
                    } catch (e: JSONException) {
                        GraphLogger.log(LoggingBehavior.APP_EVENTS, sCb as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", ThrowableFormatter.stackTraceOf(e))
                    }
                }
            }
            0x7 -> {
                if (enabled) {
                    // Both arms write the same atomic flag under the same crash guard: true when
                    // enabled, false otherwise.
                    if (!CrashReporter.isCrashing(ActivityTracker::class.java)) {
                        try {
                            ActivityTracker.isTracking.set(true)
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(ActivityTracker::class.java, e)
                        }
                    }
                } else {
                    if (!CrashReporter.isCrashing(ActivityTracker::class.java)) {
                        try {
                            ActivityTracker.isTracking.set(false)
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(ActivityTracker::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Report files are gathered only when the gate is open and the progress bridge
                    // is not restricted. A null directory from the lookup gives an empty array, so
                    // nothing is listed.
                    if (FeatureGate.isEnabled() && !PlayLiveProgressBridge.isRestricted()) {
                        val sA = kotlin.jvm.internal.l_2.P()
                        val pF: Array<File> = if (sA == null) {
                            arrayOf()
                        } else {
                            sA.listFiles(ReportFileFilter(3))
                        }
                        val sL = mutableListOf<app.report.ReportFile>()
                        for (i in pF) {
                            val pFile = app.report.ReportFile(i)
                            // A file missing its parsed message or timestamp is dropped before
                            // sorting.
                            if (pFile.message != null && pFile.timestamp != null)
                                sL.add(pFile)
                        }
                        // Sorting happens before the cap below, so the comparator decides which
                        // entries are kept.
                        sL.sortWith(app.sorting.ReportComparator(3))
                        val jSA = JSONArray()
                        var lCount = 0
                        for (i in sL) {
                            // At most 1000 entries go into the JSON array. For example, 1500 valid
                            // files give 1000 entries, the first 1000 in comparator order.
                            if (lCount >= 1000)
                                break
                            jSA.put(i)
                            lCount++
                        }
                        // The callback receives the full sorted list sL, not just the capped
                        // entries that go into the array.
                        kotlin.jvm.internal.l_2.N0("error_reports", jSA, ReportCallback(sL, 1))
                    }
                }
            }
        }
    }

    /**
     * Maps kind to the Bundleable type to restore from the bundle, and any kind not listed here
     * falls to the audio attributes case.
     */
    override fun fromBundle(bundle: Bundle?): Bundleable? {
        return when (kind) {
            0xA -> DeviceInfo.a(bundle)
            0xB -> Format.a(bundle)
            0xC -> MediaItem.a(bundle)
            0xD -> MediaItem.LiveConfiguration.a(bundle)
            0xE -> MediaMetadata.a(bundle)
            // This case builds the result with the PlaybackException constructor rather than a
            // static helper.
            0xF -> PlaybackException(bundle)
            0x10 -> Player.Commands.a(bundle)
            0x11 -> Rating.a(bundle)
            0x13 -> StarRating.b(bundle)
            0x14 -> ThumbRating.b(bundle)
            0x15 -> Timeline.Period.a(bundle)
            0x16 -> Tracks.a(bundle)
            else -> AudioAttributes.a(bundle)
        }
    }

    /**
     * Ignores kind and returns the library's extractor constructor. The return type allows null.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.b()
    }

    /**
     * Casts to Player.Listener and reports the first rendered frame, so a listener of any other
     * type throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    /**
     * Forwards the listener, cast to AnalyticsListener, and the accumulated flag set to the
     * analytics collector helper.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.i0(listener as AnalyticsListener, flags)
    }

    /**
     * Ignores kind and hands release to a library helper.
     */
    override fun release() {
        com.google.android.exoplayer2.drm.j_2.a()
    }
}
