// Stand-in for AppUpdate's DownloadService (azhon, not served on Maven Central): a plain stand-in
// that downloads nothing and reports so to the listeners, written from its callers in this app.
package com.azhon.appupdate.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.azhon.appupdate.manager.DownloadManager
import java.io.IOException

class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /** Tells each listener the download started, then that it failed, and stops. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val listeners = DownloadManager.getInstance()?.onDownloadListeners?.toList().orEmpty()
        listeners.forEach { it.start() }
        val failure = IOException("update downloads are not available in this build")
        listeners.forEach { it.error(failure) }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
