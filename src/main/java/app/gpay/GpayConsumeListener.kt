package app.gpay

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/**
 * Told when one purchase has been consumed (or the consume failed).
 */
class GpayConsumeListener(@JvmField val purchase: Purchase) : ConsumeResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        Log.e("TAG", "onConsumeResponse: " + billingResult.responseCode + " " + purchaseToken)
    }
}
