package util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Installing a downloaded update. */
object ApkUtil {

    /** The system installer for the APK, read through the app's file provider. */
    @JvmStatic
    fun createInstallIntent(context: Context, authority: String, apkFile: File?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (apkFile != null) {
            intent.setDataAndType(FileProvider.getUriForFile(context, authority, apkFile),
                "application/vnd.android.package-archive")
        }
        return intent
    }
}
