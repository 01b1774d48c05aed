package app.gpay

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Receives the SKU details queried once billing is set up; a failed query reports no details.
 */
class GpaySkuDetailsListener : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        Log.e("TAG", "onSkuDetailsResponse: " + billingResult.responseCode + " " + (skuDetails?.size ?: 0))
    }
}
