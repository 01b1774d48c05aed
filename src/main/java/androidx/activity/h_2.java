/*
 * Static one-call wrappers over newer platform APIs: package queries, per-app locales,
 * accessibility node ids, list view state and the back-invoked dispatcher, plus two typed Bundle
 * reads. None of them keeps state. d fetches the dispatcher that h or i then registers a callback
 * on.
 */
package androidx.activity;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AbsListView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.List;

import live.kotlin.code.entity.ConfirmData;
import live.kotlin.code.entity.LotteryResultParams;

public final class h_2 {
    /**
     * A flags value of 0 asks for no extra package information.
     */
    public static PackageManager.PackageInfoFlags a() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LocaleList b(LocaleManager localeManager) {
        return localeManager.getApplicationLocales();
    }

    public static OnBackInvokedCallback c(Object object) {
        return (OnBackInvokedCallback) object;
    }

    public static OnBackInvokedDispatcher d(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Reads the parcelable under the key Confirm_Dialog_KEY as a ConfirmData. The result is null
     * when the key is absent or holds another type.
     */
    public static Object e(Bundle bundle) {
        return bundle.getParcelable("Confirm_Dialog_KEY", ConfirmData.class);
    }

    public static String f(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static List g(PackageManager packageManager, Intent intent, PackageManager.ResolveInfoFlags flags) {
        return packageManager.queryIntentContentProviders(intent, flags);
    }

    /**
     * Registers with priority 1000000, the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, so
     * this callback is asked before default-priority ones. i makes exactly the same call.
     */
    public static void h(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void i(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static boolean j(AbsListView listView) {
        return listView.isSelectedChildViewEnabled();
    }

    /**
     * Same typed read as e, but for the LiveRoomLotteryResult key and the LotteryResultParams
     * class.
     */
    public static Object k(Bundle bundle) {
        return bundle.getParcelable("LiveRoomLotteryResult", LotteryResultParams.class);
    }
}
