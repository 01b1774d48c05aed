/*
 * Logs each licence-load result the live SDK reports, with its result code and reason, and does
 * nothing else.
 */
package live.kotlin.code.ui.main

import com.live.fox.utils.LogUtils2
import com.tencent.live2.V2TXLivePremier

class LicenceObserver : V2TXLivePremier.V2TXLivePremierObserver() {

    override fun onLicenceLoaded(result: Int, reason: String) {
        LogUtils2.logText("onLicenceLoaded: result:$result, reason:$reason")
    }
}
