package com.sylalio.shortstv.domain

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.ErrorResponse
import com.sylalio.shortstv.pojo.Response
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo
import com.sylalio.shortstv.utils.BillingUtils
import com.sylalio.shortstv.utils.parse
import com.sylalio.shortstv.utils.toDomain
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GoogleRepository(private val billingUtils: BillingUtils) {

    suspend fun querySubscriptions(
        productIds: List<String>,
        context: Context
    ): DefaultResponse<List<SubscriptionPojo>> =
        suspendCoroutine { continuation ->
            billingUtils.getSubscriptionsCompat(productIds, { skuDetails ->
                val skuDetailsList = skuDetails.filterIsInstance<SkuDetails>()
                // SkuDetails take priority when the list holds both types. For example, one
                // SkuDetails and two ProductDetails produce a one-item result, and the
                // ProductDetails are dropped.
                if (skuDetailsList.isNotEmpty()) {
                    DefaultResponse<List<SubscriptionPojo>>().also {
                        it.response = Response(
                            skuDetailsList.map { pojo -> pojo.parse().toDomain(context) }
                        )
                    }.let {
                        continuation.resume(it)
                    }
                } else {
                    // This branch is reached only when no SkuDetails are present, for example when
                    // the callback delivers only ProductDetails.
                    val productDetailsList = skuDetails.filterIsInstance<ProductDetails>()
                    if (productDetailsList.isNotEmpty()) {
                        DefaultResponse<List<SubscriptionPojo>>().also {
                            it.response = Response(
                                productDetailsList.map { pojo -> pojo.parse().toDomain(context) }
                            )
                        }.let {
                            continuation.resume(it)
                        }
                    } else {
                        // An empty list, or one with neither type, fails the suspend call with
                        // this exception rather than returning an empty response.
                        continuation.resumeWithException(
                            Exception("Unavailable to get subscriptions")
                        )
                    }
                }
            }, { throwable ->
                //onFailure
                continuation.resumeWithException(throwable)
            })
        }

    suspend fun acknowledgeSubscription(purchase: Purchase): DefaultResponse<Boolean> =
        suspendCoroutine { continuation ->
            billingUtils.acknowledgePurchase(purchase) { isSuccess, responseCode, errorMsg ->
                if (isSuccess) {
                    DefaultResponse<Boolean>().also {
                        it.response = Response(true)
                    }.let {
                        continuation.resume(it)
                    }
                } else {
                    DefaultResponse<Boolean>().also {
                        // A failed acknowledgement still resumes normally, with success false and
                        // the billing message and response code carried in the ErrorResponse.
                        it.response = Response(false, ErrorResponse(errorMsg, responseCode))
                    }.let {
                        continuation.resume(it)
                    }
                }
            }
        }
}
