/*
 * Loads start data from the API for UseCaseBase callers, sending a fixed device type and returning
 * the DefaultResponse<StartPojo> as received.
 */
package com.sylalio.shortstv.usecase

import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.StartPojo
import timber.log.Timber

class FetchStartDataUseCase(private val apiInterface: ApiInterface) :
    UseCaseBase<Unit, StartPojo>() {

    override suspend fun run(params: Unit): DefaultResponse<StartPojo> {
        // Exceptions thrown by getStart are logged at error level through Timber.
        val response = try {
            apiInterface.getStart(DEVICE_TYPE)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        return response!!
    }

    /**
     * DEVICE_TYPE is private and is sent unchanged with every start request.
     */
    private companion object {
        const val DEVICE_TYPE = 4
    }
}
