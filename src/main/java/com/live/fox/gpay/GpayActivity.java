package com.live.fox.gpay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.gpay.GpayBillingSetupListener;
import app.gpay.GpayConsumeListener;
import app.image.ImageDecoder2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.live.fox.R;

import java.util.List;
import java.util.concurrent.ExecutorService;

/** 谷歌支付呢 */
public class GpayActivity extends AppCompatActivity {

    public a_2 billingClient;


    /** 支付初始化：创建计费客户端并连接计费服务 */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gpay);
        Log.e("TAG", "initGooglePay: 支付初始化" );
        g_2 listener = purchasesListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        a_2 client = new a_2(this, listener);
        billingClient = client;
        GpayBillingSetupListener setupListener = new GpayBillingSetupListener(this);
        if (client.Y0()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.g.logApiCall(ImageDecoder2.buildBillingCall(6));
            setupListener.a(m_2.f);
        } else {
            // Codes sent to logEvent: 39 when bindService refuses, 40 when the package or name
            // does not match, 41 when nothing resolves, and 1 when the first match has no
            // serviceInfo.
            int failureReason = 1;
            if (client.b == 1) {
                zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                client.g.logEvent(ImageDecoder2.buildBillingRequest(37, 6, m_2.c));
                setupListener.a(m_2.c);
            } else if (client.b == 3) {
                zzb.zzj("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                client.g.logEvent(ImageDecoder2.buildBillingRequest(38, 6, m_2.g));
                setupListener.a(m_2.g);
            } else {
                // Setting 1 before binding makes a repeated onCreate take the already-connecting
                // branch instead of binding twice.
                client.b = 1;
                // 注册购买更新广播
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                o_2 billingReceiver = (o_2) client.e.receiver;
                Context context = (Context) client.e.context;
                // The flag c keeps the receiver from being registered a second time on a repeat
                // setup.
                if (!billingReceiver.c) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        androidx.appcompat.widget.b_2.v(context, (o_2) billingReceiver.d.receiver, filter);
                    } else {
                        context.registerReceiver((o_2) billingReceiver.d.receiver, filter);
                    }
                    billingReceiver.c = true;
                }
                zzb.zzi("BillingClient", "Starting in-app billing setup.");
                client.i = new l_2(client, setupListener);
                // 绑定 Play 商店的计费服务
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    // Only the first resolved service is tried.
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", client.c);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                            // with b still 1 and setupListener not called here.
                            if (client.f.bindService(explicitIntent, client.i, 1)) {
                                zzb.zzi("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                            failureReason = 39;
                        } else {
                            zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                            failureReason = 40;
                        }
                    }
                } else {
                    failureReason = 41;
                }
                // Reaching here means no bind happened, so the 0 written back lets a later setup
                // try again rather than hit the branches for 1 or 3.
                client.b = 0;
                zzb.zzi("BillingClient", "Billing service unavailable on device.");
                client.g.logEvent(ImageDecoder2.buildBillingRequest(failureReason, 6, m_2.b));
                setupListener.a(m_2.b);
            }
        }
    }



    /** 断开计费服务连接 */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown runs only when Y0() is true; otherwise b is left as it was.
        if (billingClient.Y0()) {
            a_2 client = billingClient;
            client.g.logApiCall(ImageDecoder2.buildBillingCall(12));
            try {
                client.e.unregister();
                if (client.i != null) {
                    l_2 connection = client.i;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                // Unbind only when both i and h are set; i is cleared only after unbinding.
                if (client.i != null && client.h != null) {
                    zzb.zzi("BillingClient", "Unbinding from service.");
                    client.f.unbindService(client.i);
                    client.i = null;
                }
                client.h = null;
                ExecutorService executor = client.m;
                if (executor != null) {
                    // shutdownNow also interrupts tasks already running.
                    executor.shutdownNow();
                    client.m = null;
                }
            } catch (Exception e) {
                zzb.zzk("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // In finally, so 3 is written even when teardown throws, and a later setup on this
                // client reaches the closed branch.
                client.b = 3;
            }
        }
    }


    /**
     * 购买结果回调，支付成功后消耗购买
     */
    public final g_2 purchasesListener = new g_2() {

        @Override
        public final void a(c_2 billingResult,
                List<Purchase> purchases) {
            // Any other response code, or a null list, consumes nothing.
            if (billingResult.a == RESPONSE_OK && purchases != null) {
                Log.e("TAG", "onPurchasesUpdated: 支付成功" );
                Log.e("TAG", "onPurchasesUpdated: purchasesUpdatedListener -- > "+purchasesListener);
                for (Purchase purchase : purchases) {
                    Log.e("TAG", "handlePurchase: 消耗-- 》");
                    // Prefers the "token" key and falls back to "purchaseToken".
                    String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // Each purchase gets its own params and listener, so every purchase is
                    // consumed separately.
                    d_2 consumeParams = new d_2();
                    consumeParams.a = token;
                    GpayConsumeListener consumeListener = new GpayConsumeListener(purchase);
                    a_2 client = billingClient;
                    // When Y0() is false, m_2.g is reported with event 2 and no consume is
                    // started.
                    if (!client.Y0()) {
                        client.g.logEvent(ImageDecoder2.buildBillingRequest(2, 4, m_2.g));
                        consumeListener.a(m_2.g);
                    } else if (client.b1(new q_2(client, consumeParams, consumeListener), new r_2(client, consumeParams, consumeListener), client.Z0()) == null) {
                        c_2 result = client.b == 0 || client.b == 3 ? m_2.g : m_2.e;
                        client.g.logEvent(ImageDecoder2.buildBillingRequest(25, 4, result));
                        consumeListener.a(result);
                    }
                    Log.e("TAG", "onPurchasesUpdated: " + purchase.c.optString("token", purchase.c.optString("purchaseToken")));
                    Log.e("TAG", "onPurchasesUpdated: purchase  " + purchase);
                }
            }
        }
    };

    public static final int RESPONSE_OK = 0;
}
