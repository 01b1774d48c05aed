// Stand-in for AppUpdate (azhon, not served on Maven Central): the download listener its
// UpdateDialog registers, written from that caller in this app.
package com.azhon.appupdate.view

import java.io.File

interface DownloadListener {
    fun start()

    /** [max] is -1 when the size is not known. */
    fun onProgress(max: Int, progress: Int)

    fun onSuccess(apk: File)

    fun error(e: Throwable)
}
