/*
 * Carries one offer's id, token and period, each nullable.
 */
package com.sylalio.shortstv.pojo.onboardingModule

data class GooglePlaySubscriptionOfferDTO(
    val offerID: String?,

    val offerIDToken: String?,

    val offerPeriod: String?,
)
