package app.gpay

import android.text.TextUtils
import android.util.Log
import billinglog.BillingLogEvents
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.s_2
import com.google.android.gms.internal.play_billing.zzb
import com.live.fox.gpay.GpayActivity
import kotlin.jvm.internal.l_2

/**
 * Handles billing setup; only response code 0 goes on to query SKU details.
 */
class GpayBillingSetupListener(@JvmField val activity: GpayActivity) : b_2 {

    override fun a(billingResult: c_2) {
        Log.e("TAG", "initGooglePay: " + billingResult.a)
        if (billingResult.a == 0) {
            Log.e("TAG", "initGooglePay: 支付初始化--成功")
            GpayActivity.RESPONSE_OK
            val skuList = java.util.ArrayList<String>()
            skuList.add("premium_upgrade")
            skuList.add("gas")
            // The query gets its own copy of the SKU list.
            val skus = java.util.ArrayList(skuList)
            val billingClient = activity.billingClient
            // Each setup callback creates a new result listener, so results never go to an earlier
            // one.
            val listener = l_2()
            // SKU details query: every failure path logs an event and reports an empty result
            if (!billingClient.Y0()) {
                billingClient.g.e(BillingLogEvents.create(2, 8, m_2.g))
                listener.v0(null)
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.")
                billingClient.g.e(BillingLogEvents.create(49, 8, m_2.d))
                listener.v0(null)
            } else if (billingClient.b1(
                    p_2(billingClient, "inapp", skus, listener),
                    s_2(billingClient, listener),
                    billingClient.Z0()
                ) == null
            ) {
                // m_2.g is logged when b is 0 or 3, and m_2.e for any other value.
                val errorResult =
                    if (billingClient.b != 0 && billingClient.b != 3) m_2.e else m_2.g
                billingClient.g.e(BillingLogEvents.create(25, 8, errorResult))
                listener.v0(null)
            }
        }
    }
}
