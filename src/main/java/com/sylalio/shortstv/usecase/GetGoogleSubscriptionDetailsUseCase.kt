/*
 * Looks up subscription product details for a list of product IDs by passing them, with the
 * caller's Context, to GoogleRepository.querySubscriptions and returning its
 * DefaultResponse<List<SubscriptionPojo>> unchanged.
 */
package com.sylalio.shortstv.usecase

import android.content.Context
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.domain.GoogleRepository
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo

class GetGoogleSubscriptionDetailsUseCase(private val repository: GoogleRepository) :
    UseCaseBase<GetGoogleSubscriptionDetailsUseCase.Params, List<SubscriptionPojo>>() {

    override suspend fun run(params: Params): DefaultResponse<List<SubscriptionPojo>> {
        return repository.querySubscriptions(params.productsId, params.context)
    }

    /**
     * Bundles the product IDs to query with the Context that the repository lookup takes.
     */
    data class Params(
        val productsId: List<String>,
        val context: Context
    )

}
