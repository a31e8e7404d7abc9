/*
 * Describes one subscription plan for display and purchase, backed by either a Play Billing
 * ProductDetails or a legacy SkuDetails.
 */
package com.sylalio.shortstv.pojo.onboardingModule

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.sylalio.shortstv.utils.EMPTY

data class SubscriptionPojo(
    val title: String,
    val description: String,
    val offerPeriod: Int?,
    val price: String?,
    val billingPeriod: String?,
    val offerIdToken: String?,
    val planId: String?,
    val promoLabel: String,
    val type: Int,
    val productDetails: ProductDetails? = null,
    val skuDetails: SkuDetails? = null,
    val highlighted: Boolean = false,
    var previousSelectedPosition: Int = 0
) {
    /**
     * Reads productDetails first, then skuDetails, and falls back to String.EMPTY when neither is
     * set.
     */
    val googleProductId: String
        get() = productDetails?.productId ?: skuDetails?.sku ?: String.EMPTY
}
