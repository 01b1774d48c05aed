/*
 * Handles the result of the Play Billing connection for GpayActivity. When setup returns the
 * activity's RESPONSE_OK code, it asks the activity's billing client for details of two fixed SKUs
 * and hands the answer to a new GpaySkuDetailsListener. Any other code is only logged.
 */
package app.gpay

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.live.fox.gpay.GpayActivity

class GpayBillingSetupListener(@JvmField val activity: GpayActivity) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.e("TAG", "initGooglePay: " + billingResult.responseCode)
        if (billingResult.responseCode == GpayActivity.RESPONSE_OK) {
            Log.e("TAG", "initGooglePay: 支付初始化--成功")
            val skuList = java.util.ArrayList<String>()
            skuList.add("premium_upgrade")
            skuList.add("gas")
            val skus = java.util.ArrayList(skuList)
            val billingClient = activity.billingClient
            val listener = GpaySkuDetailsListener()
            // Type "inapp" limits the query to one-time products rather than subscriptions.
            val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType("inapp").build()
            billingClient.querySkuDetailsAsync(params, listener)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Nothing is retried: the next GpayActivity connects again.
    }
}
