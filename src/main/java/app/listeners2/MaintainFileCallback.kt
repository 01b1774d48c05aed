package app.listeners2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.live.fox.utils.LogUtils2
import live.kotlin.code.PreserveDialog
import live.kotlin.code.entity.PreserveNote
import task2.ResultCallback
import java.io.File

/**
 * The maintenance file (PreserveFile.json) has been downloaded: while it says isShow "1" the
 * maintenance notice (PreserveDialog) covers the splash screen; otherwise the start-up goes on
 * with the domain file. A file that cannot be had or read does not stop the start-up.
 */
class MaintainFileCallback(val loader: SplashConfigLoader) : ResultCallback {

    override fun onSuccess(result: String) {
        val note: PreserveNote? = try {
            val json = File(result).readText()
            loader.note = json
            Gson().fromJson(json, PreserveNote::class.java)
        } catch (e: Exception) {
            LogUtils2.log("PreserveFile: $e")
            null
        }
        loader.checked = true
        if (note != null && note.isShow == "1") {
            Handler(Looper.getMainLooper()).post { showPreserve(note) }
        } else {
            loader.loadDomainFile()
        }
    }

    override fun onError(error: String) {
        LogUtils2.log("PreserveFile: $error")
        loader.checked = true
        loader.loadDomainFile()
    }

    private fun showPreserve(note: PreserveNote) {
        val activity = loader.activity
        if (activity.isFinishing) return
        val dialog = PreserveDialog()
        val bundle = Bundle()
        bundle.putParcelable("preserve note data key", note)
        dialog.arguments = bundle
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "preserve dialog")
            .commitAllowingStateLoss()
    }
}
