/*
 * Runs text through the Facebook SDK ModelManager's MTML_INTEGRITY_DETECT task. It returns true
 * when the predicted label is anything other than "none".
 */
package app.security

import com.facebook.appevents.ml.ModelManager
import crash.CrashReporter

object IntegrityChecker {
    @JvmField
    var sessionFlagA = false

    @JvmField
    var sessionFlagB = false

    fun hasIntegrityIssue(text: String): Boolean {
        // While CrashReporter reports this object as enabled, the answer is false at once.
        if (CrashReporter.isEnabled(this)) return false
        var result: String? = null
        try {
            // When CrashReporter flags this object the prediction is skipped and the result stays null
            if (!CrashReporter.isEnabled(this)) {
                try {
                    // All 30 dense features are zero, so the text is the only input that varies.
                    val features = FloatArray(30)
                    for (index in 0..29) features[index] = 0.0f
                    // A null prediction array maps to "none". Any thrown error, such as an empty
                    // array failing get(0), is reported and also gives "none", so both cases count
                    // as no issue.
                    result =
                        ModelManager.predict(
                            ModelManager.Task.MTML_INTEGRITY_DETECT,
                            arrayOf(features),
                            arrayOf(text)
                        )?.get(0) ?: "none"
                } catch (t: Throwable) {
                    CrashReporter.report(this, t)
                    result = "none"
                }
            }
            return "none" != result
        } catch (t: Throwable) {
            CrashReporter.report(this, t)
        }
        return false
    }

    }
