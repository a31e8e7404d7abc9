/*
 * Acknowledges a Google Play billing purchase by passing it straight to
 * GoogleRepository.acknowledgeSubscription and returning the repository's DefaultResponse<Boolean>
 * unchanged, so callers go through UseCaseBase instead of the repository.
 */
package com.sylalio.shortstv.usecase

import com.android.billingclient.api.Purchase
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.domain.GoogleRepository
import com.sylalio.shortstv.pojo.DefaultResponse

class AcknowledgePurchaseUseCase(
    private val repository: GoogleRepository
) : UseCaseBase<AcknowledgePurchaseUseCase.Params, Boolean>() {

    override suspend fun run(params: Params): DefaultResponse<Boolean> {
        return repository.acknowledgeSubscription(params.purchase)
    }

    data class Params(val purchase: Purchase)

}
