/*
 * Sets up Google Play billing for this screen and consumes each completed purchase. onCreate
 * builds a BillingClient wired to purchasesListener and starts the connection, whose outcome goes
 * to a setup listener; onDestroy ends the connection if it is ready. When the billing library
 * reports an OK result with purchases, each purchase token is passed to consumeAsync, and a
 * per-purchase consume listener receives the result.
 */
package com.live.fox.gpay;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.gpay.GpayBillingSetupListener;
import app.gpay.GpayConsumeListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.live.fox.R;

import java.util.List;

/** 谷歌支付呢 */
public class GpayActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate runs, and onDestroy relies on it having been set there.
     */
    public BillingClient billingClient;


    /** 支付初始化：创建计费客户端并连接计费服务 */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gpay);
        Log.e("TAG", "initGooglePay: 支付初始化" );
        // Instance field initializers run during construction, so the listener is already set here
        // and the null check does not throw.
        PurchasesUpdatedListener listener = purchasesListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billingClient = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases().build();
        // 绑定 Play 商店的计费服务; the setup listener is told the outcome.
        billingClient.startConnection(new GpayBillingSetupListener(this));
    }



    /** 断开计费服务连接 */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown runs only while the client is connected.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }


    /**
     * 购买结果回调，支付成功后消耗购买
     */
    public final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {

        @Override
        public final void onPurchasesUpdated(BillingResult billingResult,
                List<Purchase> purchases) {
            // Any other response code, or a null list, is ignored and nothing is consumed.
            if (billingResult.getResponseCode() == RESPONSE_OK && purchases != null) {
                Log.e("TAG", "onPurchasesUpdated: 支付成功" );
                Log.e("TAG", "onPurchasesUpdated: purchasesUpdatedListener -- > "+purchasesListener);
                for (Purchase purchase : purchases) {
                    Log.e("TAG", "handlePurchase: 消耗-- 》");
                    String token = purchase.getPurchaseToken();
                    // A missing token throws out of the loop, so purchases after it in the list
                    // are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    GpayConsumeListener consumeListener = new GpayConsumeListener(purchase);
                    // Consumption completes later, so the logs below run before its result reaches
                    // the consume listener.
                    billingClient.consumeAsync(consumeParams, consumeListener);
                    Log.e("TAG", "onPurchasesUpdated: " + purchase.getPurchaseToken());
                    Log.e("TAG", "onPurchasesUpdated: purchase  " + purchase);
                }
            }
        }
    };

    public static final int RESPONSE_OK = 0;
}
