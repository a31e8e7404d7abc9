package com.sylalio.shortstv.pojo.onboardingModule

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/** Wrapper around the Google Play billing details of a subscription */
data class GooglePlaySubscriptionDTO(

    val productID: String,

    val planID: String?,

    val offer: GooglePlaySubscriptionOfferDTO?,

    val billingPeriod: String?,

    val price: String?,

    val detail1: ProductDetails? = null,

    @Deprecated("Use productDetails instead")
    val detail2: SkuDetails? = null
    )
