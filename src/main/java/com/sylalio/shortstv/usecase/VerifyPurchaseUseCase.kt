/*
 * Asks the server to verify a purchase by posting the product id, purchase token and package name,
 * plus a nested deviceInfo map of brand, manufacturer and model. The authorization token goes as
 * its own argument, not inside the map, and the reply is read as an IAPPojo. As in the other use
 * cases, any exception is logged, and the !! then turns the null into a NullPointerException.
 */
package com.sylalio.shortstv.usecase

import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.pojo.onboardingModule.IAPPojo
import timber.log.Timber

class VerifyPurchaseUseCase(private val apiInterface: ApiInterface) : UseCaseBase<VerifyPurchaseUseCase.Params, IAPPojo>() {

    override suspend fun run(params: Params) = try {
        // The nested hashMapOf places the three device fields under one deviceInfo key, so the
        // body has two levels, not one.
        apiInterface.verifyPurchase(
            hashMapOf(
                Pair(
                    "deviceInfo", hashMapOf(
                        Pair(
                            "brand",
                            params.deviceBrand
                        ),
                        Pair(
                            "manufacturer",
                            params.deviceManufacturer
                        ),
                        Pair(
                            "model",
                            params.deviceModel
                        )
                    )
                ),
                Pair(
                    "packageName",
                    params.packageName
                ),
                Pair(
                    "productId",
                    params.productId
                ),
                Pair(
                    "purchaseToken",
                    params.purchaseToken
                )
            ),
            authorizationToken = params.authorizationToken
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }!!

    /**
     * Every field is a required, read-only value, unlike the registration Params, whose fields are
     * mutable and have defaults.
     */
    data class Params(
        val authorizationToken: String,
        val deviceBrand: String,
        val deviceManufacturer: String,
        val deviceModel: String,
        val productId: String,
        val purchaseToken: String,
        val packageName: String
    )
}
