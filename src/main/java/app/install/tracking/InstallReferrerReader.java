/*
 * Reads the Play Store install referrer once per install and saves its fields in the "google"
 * cache store. The read is skipped when the shared flag is off or when "install_Source_key" is
 * already true; InstallSourceCallback sets that key after a successful install-source upload.
 * Connecting is asynchronous: checkInstallReferrer returns at once, and the listener later
 * receives either a setup result or a disconnect notice.
 */
package app.install.tracking;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.LogUtils2;

import app.live.callbacks.SharedConstants;

public final class InstallReferrerReader {

    public static void checkInstallReferrer(Context context) {
        if (!SharedConstants.FLAG) {
            return;
        }

        // Once the install source has been reported, later launches return here without
        // connecting.
        if (CacheStore.getInstance().getBoolean("install_Source_key", false)) {
            return;
        }

        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only OK reads data; FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE just log, and
                // any other response code falls through with no action.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        LogUtils2.log("Google Play：已经链接到Google Play");
                        // Connection established
                        ReferrerDetails response;
                        try {
                            // getInstallReferrer talks to the Play service over IPC, so it can
                            // throw RemoteException; on that failure nothing is stored and the
                            // stack trace is printed.
                            response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                            // Four values are stored under fixed keys: the referrer URL and
                            // instant flag through the store's helpers, and the two timestamps (in
                            // seconds) through a direct preferences edit applied asynchronously.
                            CacheStore.getStore("google").putString("referrerUrl", referrerUrl);
                            CacheStore.getStore("google").preferences.edit().putLong("referrerClickTime", referrerClickTime).apply();
                            CacheStore.getStore("google").preferences.edit().putLong("appInstallTime", appInstallTime).apply();
                            CacheStore.getStore("google").putBoolean("instantExperienceLaunched", instantExperienceLaunched);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        LogUtils2.log("Google Play： Google Play 中没有应用的api");//API not available on the current Play Store app
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        LogUtils2.log("Google Play：无法建立其链接");//Connection couldn't be established
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                LogUtils2.log("Google Play：链接Google Play断开");
            }
        });
    }
}
