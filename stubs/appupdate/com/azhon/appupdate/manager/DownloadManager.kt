// Stand-in for AppUpdate's DownloadManager (azhon, not served on Maven Central): what the update
// dialog shows and who hears about the download, written from its callers in this app.
package com.azhon.appupdate.manager

import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.view.DownloadListener

class DownloadManager private constructor(builder: Builder) {

    val apkVersionName: String = builder.apkVersionName
    val apkDescription: String = builder.apkDescription

    /** With a forced upgrade the dialog offers no way to skip the update. */
    val forcedUpgrade: Boolean = builder.forcedUpgrade
    val dialogButtonTextColor: Int = builder.dialogButtonTextColor
    val onButtonClickListener: OnButtonClickListener? = builder.onButtonClickListener
    val onDownloadListeners: MutableList<DownloadListener> = ArrayList()

    class Builder {
        var apkVersionName: String = ""
        var apkDescription: String = ""
        var forcedUpgrade: Boolean = false
        var dialogButtonTextColor: Int = 0
        var onButtonClickListener: OnButtonClickListener? = null

        /** Makes the manager the one [getInstance] returns. */
        fun build(): DownloadManager = DownloadManager(this).also { instance = it }
    }

    companion object {
        private var instance: DownloadManager? = null

        /** The manager built last, or null when none was built. */
        @JvmStatic
        fun getInstance(): DownloadManager? = instance
    }
}
