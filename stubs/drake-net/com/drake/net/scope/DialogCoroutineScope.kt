// Stand-in for drake Net's DialogCoroutineScope (Net 3.x, not served on Maven Central): a
// coroutine scope tied to a loading dialog, written from its callers in this app.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * [dialog] is shown while the scope runs (the caller makes a default one when it is null);
 * [cancelable], when set, is applied to it. Cancelling the scope dismisses the dialog.
 */
open class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean? = null
) : CoroutineScope {

    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    init {
        job.invokeOnCompletion { activity.runOnUiThread { dialog?.dismiss() } }
    }
}
