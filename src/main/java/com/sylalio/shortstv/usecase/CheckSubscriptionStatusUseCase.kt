/*
 * Fetches the user's subscription status from the API using the given authorization header and
 * returns the result as a DefaultResponse<IAPPojo> for UseCaseBase callers.
 */
package com.sylalio.shortstv.usecase

import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.onboardingModule.IAPPojo
import timber.log.Timber

class CheckSubscriptionStatusUseCase(
    private val apiInterface: ApiInterface
) : UseCaseBase<CheckSubscriptionStatusUseCase.Params, IAPPojo>() {

    override suspend fun run(params: Params): DefaultResponse<IAPPojo> {
        // Exceptions thrown by the API call are logged at error level through Timber.
        val response = try {
            apiInterface.checkSubscriptionStatus(params.authorizationHeader)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        return response!!
    }

    data class Params(val authorizationHeader: String)
}
