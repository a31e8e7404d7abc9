/*
 * Posts a map holding only the given email address to the send-email endpoint. Any exception is
 * logged, and the !! then turns the null into a NullPointerException.
 */
package com.sylalio.shortstv.usecase

import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.pojo.registerationModule.RegisterPojo
import timber.log.Timber

class SendEmailUseCase(private val apiInterface: ApiInterface) : UseCaseBase<SendEmailUseCase.Params, RegisterPojo>() {

    override suspend fun run(params: Params) = try {
        apiInterface.postSendEmail(
            hashMapOf(
                Pair("email", params.email)
            )
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }!!

    data class Params (
        var email: String = ""
    )
}
