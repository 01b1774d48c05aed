/*
 * A centered popup that offers an app update, then downloads and installs it. onCreate binds the
 * layout and gets the shared DownloadManager. It registers a listener and fills in the version and
 * description. If there is no manager, it logs in debug builds and leaves the buttons unwired. The
 * update button's tag is the state shared by the listener and onClick: a click starts
 * DownloadService until onSuccess stores the APK and sets installTag, after which a click launches
 * the install intent. onDismiss unregisters the listener.
 */
package com.azhon.appupdate.view

import com.azhon.appupdate.view.DownloadListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import app.util.ApiConfig
import com.azhon.appupdate.R
import com.azhon.appupdate.databinding.AppUpdateDialogUpdateBinding
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.service.DownloadService
import com.lxj.xpopup.core.CenterPopupView
import util.ApkUtil
import java.io.File
import kotlin.properties.Delegates

class UpdateDialog constructor(context: Context) : CenterPopupView(context), View.OnClickListener {
    private lateinit var binding: AppUpdateDialogUpdateBinding
    private var downloadManager: DownloadManager? = null
    // Tag set on the update button once the APK is downloaded and ready to install
    private val installTag = 0x45
    /**
     * Reading progressBarWidth before onCreate assigns it throws IllegalStateException, because
     * the delegate is notNull.
     */
    private val progressWidth = Delegates.notNull<Long>()
    private var progressBarWidth: Long by progressWidth

    override fun getImplLayoutId(): Int = R.layout.app_update_dialog_update

    override fun onCreate() {
        super.onCreate()
        binding = AppUpdateDialogUpdateBinding.bind(popupImplView)
        // Tag 0 means "not downloaded yet", so onClick takes the download branch until onSuccess
        // replaces it with installTag.
        binding.updates.tag = 0
        downloadManager = DownloadManager.getInstance()
        val downloadManager = downloadManager ?: run {
            if (ApiConfig.isDebug) Log.e(
                "AppUpdate.".plus("UpdateDialog"),
                "An exception occurred by DownloadManager=null,please check your code!"
            )
            return
        }
        binding.updates.setOnClickListener(this)
        binding.updatesIgnore.setOnClickListener(this)
        downloadManager.onDownloadListeners.add(downloadListener)
        downloadManager.dialogButtonTextColor
        // Progress bar width: dialog max width minus 31dp on each side
        val maxWidth = resources.displayMetrics.run {
            // The 31dp margin is rounded to pixels once and then doubled. With density 2.0 it is
            // (62.5).toInt() = 62, so a 600px max width gives 600 - 124 = 476.
            getMaxWidth() - (31f * density + 0.5f).toInt() * 2
        }
        progressBarWidth = maxWidth.toLong()
        if (ApiConfig.isDebug) Log.e("AppUpdate.".plus("updateProWidth"), progressBarWidth.toString())
        binding.updatesIgnore.visibility = if (downloadManager.forcedUpgrade) View.GONE else View.VISIBLE
        binding.updatesVersion.text = "${downloadManager.apkVersionName}"
        binding.updatesDescription.text = downloadManager.apkDescription
    }

    override fun onClick(v: View?) {
        val vid = v?.id
        if (vid == R.id.updates_ignore) {
            // Dismisses only when forcedUpgrade is explicitly false. With a forced upgrade or no
            // manager, it reports button code 1 instead.
            if (downloadManager?.forcedUpgrade == false) dismiss()
            else downloadManager?.onButtonClickListener?.onButtonClick(1)
        } else if (vid == R.id.updates) {
            // apkFile is assigned in onSuccess in the same step that sets installTag, so it is
            // initialized whenever this branch runs.
            if (binding.updates.tag == installTag) {
                context.startActivity(ApkUtil.createInstallIntent(context, ApiConfig.authority!!, apkFile))
            } else {
                // Switches to the progress view before the service starts, matching what the
                // listener's start() does.
                binding.updatesVersion.visibility = View.GONE
                binding.updatesIgnore.visibility = View.GONE
                binding.updates.visibility = View.GONE
                binding.updatesProgress.visibility = View.VISIBLE
                binding.updatesProgressText.visibility = View.VISIBLE
                downloadManager?.onButtonClickListener?.onButtonClick(0)
                context.startService(Intent(context, DownloadService::class.java))
            }
        }
    }

    /**
     * Replacing the comma keeps a dot decimal under locales that format with a comma, e.g. 1.5
     * becomes "1.50".
     */
    private fun formatMegabytes(megabytes: Float) = String.format("%.2f", megabytes).replace(",", ".")

    private val downloadListener = object : DownloadListener {

        override fun start() {
            binding.updatesVersion.visibility = View.GONE
            binding.updatesIgnore.visibility = View.GONE
            binding.updates.visibility = View.GONE
            binding.updatesProgress.visibility = View.VISIBLE
            binding.updatesProgressText.visibility = View.VISIBLE
        }

        override fun onSuccess(apk: File) {
            apkFile = apk
            // Showing the button again with this tag turns the next tap into an install instead of
            // a new download.
            binding.updates.tag = installTag
            if (downloadManager?.forcedUpgrade != true) {
                binding.updatesIgnore.visibility = View.VISIBLE
            }
            binding.updates.visibility = View.VISIBLE
        }

        override fun error(e: Throwable) {
        }

        @SuppressLint("SetTextI18n")
        override fun onProgress(max: Int, progress: Int) {
            // A max of -1 hides the bar and returns early, leaving the progress text unchanged.
            if (max == -1) {
                binding.updatesProgress.visibility = View.GONE
                return
            }
            // The math is done in Long before dividing: width 476, progress 512, max 1024 gives
            // 238. The value is only logged.
            val currentWidth = progressBarWidth * progress / max
            if (ApiConfig.isDebug) {
                val curr = "curr== ${(progress.toDouble() / max * 100).toInt()} ==currentWidth== $currentWidth ==max==$max ==progress==$progress"
                Log.e("AppUpdate.".plus("updateProWidth"), curr)
            }
            if (progress == 0) {
                binding.updatesProgressText.text = "0.0% (0.00M/0.00M)"
            } else {
                val floatProgress = progress.toFloat()
                val floatMax = max.toFloat()
                val percent = floatProgress / floatMax * 100
                val percentStr = String.format("%.1f", percent).replace(",", ".")
                val maxStr = formatMegabytes(floatMax / 1024 / 1024)
                val progressStr = formatMegabytes(floatProgress / 1024 / 1024)
                // For progress 1572864 and max 3145728 this reads "50.0% (1.50M/3.00M)".
                val text = "$percentStr% ($progressStr" + "M/$maxStr" + "M)"
                binding.updatesProgressText.text = text
                binding.updatesProgress.visibility = View.VISIBLE
                binding.updatesProgress.max = max
                binding.updatesProgress.progress = progress
            }
        }
    }

    override fun onDismiss() {
        // Removing the listener keeps the manager from calling back into this dismissed view.
        downloadManager?.onButtonClickListener?.onButtonClick(1)
        downloadManager?.onDownloadListeners?.remove(downloadListener)
    }

    private lateinit var apkFile: File
}
