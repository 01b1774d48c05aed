/*
 * Loads a tab's drawable by running k_2(tab, 2) on a new single-thread executor. The caller's
 * thread blocks until that finishes, then the drawable is passed to the callback.
 */
package com.live.fox.common

import android.graphics.drawable.Drawable
import com.airbnb.lottie.k_2
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.sync.ResultCallback
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class TabDrawableLoader(private val tab: TabBean) :
    (ResultCallback<Drawable?>) -> Unit {

    override fun invoke(resultCallback: ResultCallback<Drawable?>) {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // Load the tab drawable on a worker thread and wait for the result
            val drawable = executor
                .submit(k_2(tab, 2))
                .get() as Drawable?
            resultCallback.onResult(drawable)
        } catch (e: IOException) {
            resultCallback.onResult(null)
        } catch (e: ExecutionException) {
            // Only I/O failures, whether thrown directly or wrapped by the future, become a null
            // result; other task failures are rethrown.
            if (e.cause is IOException) resultCallback.onResult(null) else throw e
        } finally {
            // A new executor is created on each call, so it is shut down here to let its thread
            // end.
            executor.shutdown()
        }
    }
}
