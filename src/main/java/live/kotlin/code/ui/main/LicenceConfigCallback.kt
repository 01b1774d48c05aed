/*
 * Registers the first config entry's licence URL and key with the live SDK, then installs a
 * LicenceObserver to log the load result.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.ConfigPathsBean
import com.tencent.live2.V2TXLivePremier

class LicenceConfigCallback : JsonCallback<MutableList<ConfigPathsBean>>() {

    override fun onSuccess(code: Int, msg: String?, data: MutableList<ConfigPathsBean>?) {
        val list = data

        // Any error code, empty list, or blank URL or key leaves the licence unset and no observer
        // registered.
        if (code == 0
            && !list.isNullOrEmpty()
            && !list[0].licenceUrl.isNullOrBlank()
            && !list[0].licenceKey.isNullOrBlank()
        ) {
            V2TXLivePremier.setLicence(
                CommonApp.appContext, list[0].licenceUrl, list[0].licenceKey
            )
            V2TXLivePremier.setObserver(LicenceObserver())
        }
    }
}
