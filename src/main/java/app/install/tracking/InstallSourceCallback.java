/*
 * Marks the install source as reported once the server answers with code 0 and a non-null string
 * body, which stops InstallReferrerReader from running again.
 */
package app.install.tracking;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.LogUtils2;

public final class InstallSourceCallback extends JsonCallback {
    @Override
    public void onSuccess(int i, String str, Object obj) {
        String data = (String) obj;
        // Any non-zero code or null body leaves the flag unset, so the next launch will try again.
        if (i == 0 && data != null) {
            LogUtils2.log("installSource data->" + data);
            CacheStore.getInstance().putBoolean("install_Source_key", true);
        }
    }
}
