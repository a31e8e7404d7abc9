/*
 * Registers a new account by sending the fields of a Params object to the register endpoint as one
 * flat map. The companion holds one shared Params instance: getInstance creates it with default
 * values on first use, and update replaces it. If the call throws, the exception is logged, the
 * catch yields null, and the trailing !! turns that null into a NullPointerException for the
 * caller.
 */
package com.sylalio.shortstv.usecase

import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.Base.UseCaseBase
import com.sylalio.shortstv.pojo.registerationModule.RegisterPojo
import com.sylalio.shortstv.utils.EMPTY
import java.io.Serializable
import timber.log.Timber

class RegisterUseCase(private val apiInterface: ApiInterface) : UseCaseBase<RegisterUseCase.Params, RegisterPojo>() {

    companion object {
        const val EMAIL_ALREADY_EXISTS_ERROR_CODE = 406
        @Volatile
        var userData: Params? = null
        /**
         * The lock on the companion stops two threads from both seeing null and each creating a
         * separate instance.
         */
        fun getInstance(): Params? = synchronized(this) {
            if (userData == null) {
                userData = Params()
            }
            userData
        }
    }

    override suspend fun run(params: Params) = try {
        apiInterface.postRegister(
            hashMapOf(
                Pair("email", params.email),
                Pair("password", params.password),
                Pair("username", params.username),
                Pair("genre", params.genre),
                Pair("yearBirth", params.yearBirth),
                Pair("allowMarketingEmail", params.allowMarketingEmail)
            )
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }!!

    data class Params (
        var email: String = String.EMPTY,
        var password: String = String.EMPTY,
        var username: String = String.EMPTY,
        var genre: Int = 1,
        var yearBirth: String = "1980-01-01",
        var allowMarketingEmail: Int = 0) : Serializable {

        /**
         * Stores the argument, not this object, as the shared userData and returns that same
         * reference.
         */
        fun update(params: Params): Params? {
            userData = params
            return userData
        }
    }
}
