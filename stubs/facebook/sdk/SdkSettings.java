// Stand-in for the Facebook SDK's settings (a sign-in service, plain here): whether a sign-in
// button's tap is logged as an app event. Written from its callers in this app.
package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.live.fox.utils.AppContextHolder;

public final class SdkSettings {
    private SdkSettings() {
    }

    /** Read from the app's manifest meta-data; off when it is not set. */
    public static boolean isAutoLogEnabled() {
        Context context = AppContextHolder.getContext();
        if (context == null) return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null && meta.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
