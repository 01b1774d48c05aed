package trace

import android.net.Uri
import android.text.TextUtils
import cn.net.solvono.sharetracesdk.AppData
import cn.net.solvono.sharetracesdk.ShareTraceInstallListener
import com.live.fox.utils.CacheStore
import com.live.fox.utils.LogUtils2

/**
 * Receives the install trace: the inviter ("puid") of the link the app was installed from is kept
 * in CacheStore "openinstall", where the install report and the registration read it.
 */
class InstallTraceListener : ShareTraceInstallListener {

    override fun onInstall(data: AppData?) {
        val params = data?.paramsData
        if (TextUtils.isEmpty(params)) return
        val puid = Uri.parse("?" + params!!.removePrefix("?")).getQueryParameter("puid")
        if (!TextUtils.isEmpty(puid)) {
            CacheStore.getInstance("openinstall").putString("puid", puid)
        }
    }

    override fun onError(code: Int, message: String?) {
        LogUtils2.log("install trace: $code $message")
    }
}
