// Stand-in for the Adapty billing SDK (com.adapty.Adapty), written from the callers in this app
// (Money2.kt, MainActivity.kt). There is no store here: the profile is unpaid (no active "premium"
// access level), and a purchase or a restore answers Success with that same unpaid profile, which
// the callers treat as "not bought". Callbacks are called synchronously.
package com.adapty

import android.app.Activity
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal

object Adapty {
    /**
     * Test hook, set only by tests: the product id of an active "premium" access level. While it
     * is null (the default) the profile is unpaid. Nothing in the app sets it.
     */
    @JvmStatic
    var testPremiumProductId: String? = null

    // Products of each placement named by Money.getPaywallName, with the ids Money.SKU and
    // Money.skuSubs hold: "maintest" (no pro) and "pw2" offer the 3- and 12-month plans of the
    // second set and the second lifetime product, "pw1" the first set's 1-, 3- and 12-month
    // plans, "lt1" the first lifetime product.
    private val placements = mapOf(
        "maintest" to listOf("taltelin.mfat.sub2.3", "taltelin.mfat.sub2.12", "taltelin.mfat.pro2"),
        "pw1" to listOf("taltelin.mfat.sub1.1", "taltelin.mfat.sub1.3", "taltelin.mfat.sub1.12"),
        "pw2" to listOf("taltelin.mfat.sub2.3", "taltelin.mfat.sub2.12", "taltelin.mfat.pro2"),
        "lt1" to listOf("taltelin.mfat.pro")
    )

    // Plain prices, in dollars.
    private val prices = mapOf(
        "taltelin.mfat.sub1.1" to "4.99",
        "taltelin.mfat.sub1.3" to "11.99",
        "taltelin.mfat.sub1.12" to "29.99",
        "taltelin.mfat.sub2.3" to "9.99",
        "taltelin.mfat.sub2.12" to "29.99",
        "taltelin.mfat.pro" to "49.99",
        "taltelin.mfat.pro2" to "59.99"
    )

    private fun profile(): AdaptyProfile {
        val id = testPremiumProductId ?: return AdaptyProfile(emptyMap())
        return AdaptyProfile(mapOf("premium" to AdaptyProfile.AccessLevel(true, id)))
    }

    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(AdaptyResult.Success(profile()))
    }

    // No store pushes profile changes here, so the listener is never called.
    fun setOnProfileUpdatedListener(listener: (AdaptyProfile) -> Unit) {
    }

    fun getPaywall(placementId: String, callback: (AdaptyResult<AdaptyPaywall>) -> Unit) {
        val ids = placements[placementId]
        callback(
            if (ids == null) AdaptyResult.Error("No paywall for placement $placementId")
            else AdaptyResult.Success(AdaptyPaywall(placementId, ids))
        )
    }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) {
        callback(AdaptyResult.Success(paywall.vendorProductIds.map { id ->
            val amount = prices[id] ?: "0.00"
            AdaptyPaywallProduct(id, AdaptyPaywallProduct.Price(BigDecimal(amount), "$", "$$amount"))
        }))
    }

    /**
     * Records nothing, where the real SDK logs the paywall view for its analytics.
     */
    fun logShowPaywall(paywall: AdaptyPaywall) {
    }

    /**
     * The activity, product and other arguments are ignored here, where the real SDK opens the
     * store purchase flow for the product.
     */
    fun makePurchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        updateParams: Any?,
        isOfferPersonalized: Boolean,
        callback: (AdaptyResult<AdaptyProfile?>) -> Unit
    ) {
        callback(AdaptyResult.Success(profile()))
    }

    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(AdaptyResult.Success(profile()))
    }
}
