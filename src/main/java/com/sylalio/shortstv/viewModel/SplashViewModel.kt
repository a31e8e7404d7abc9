/*
 * Picks the splash screen's next step: with no stored authorization token it signals onboarding,
 * otherwise it checks connectivity, then the subscription status. Results reach the screen only
 * through the three lambda properties, which must be assigned before initApplication runs.
 */
package com.sylalio.shortstv.viewModel

import androidx.lifecycle.viewModelScope
import com.sylalio.shortstv.Base.ViewModelBase
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.ErrorResponse
import com.sylalio.shortstv.pojo.onboardingModule.IAPPojo
import com.sylalio.shortstv.usecase.CheckInternetConnectionUseCase
import com.sylalio.shortstv.usecase.CheckSubscriptionStatusUseCase
import com.sylalio.shortstv.utils.BillingUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class SplashViewModel(
    private val shortsTvPreferences: ShortsTvPreferences,
    private val checkSubscriptionStatusUseCase: CheckSubscriptionStatusUseCase,
    private val checkInternetConnectionUseCase: CheckInternetConnectionUseCase,
    private val billingUtils: BillingUtils
) : ViewModelBase() {

    fun initApplication() {


        // isNullOrBlank also sends an empty or whitespace-only token to onboarding, with no
        // network call.
        if (authorizationToken.isNullOrBlank()) {
            launchOnboarding.invoke()
        } else {
            checkInternetConnection()
        }
    }

    fun checkInternetConnection() {
        val callback: (Boolean) -> Unit = { isConnected: Boolean ->
            if (isConnected) checkStatus() else internetConnectionUnavailable.invoke()
        }
        checkInternetConnectionUseCase.invoke(callback)
    }

    private fun checkStatus() {
        // The null check lets the nullable property go into Params; through initApplication a
        // blank token never gets here.
        if (authorizationToken != null) {
            val params = CheckSubscriptionStatusUseCase.Params(authorizationToken)
            // The second argument is left at its default
            checkSubscriptionStatusUseCase.invoke(
                viewModelScope, params = params,
                onError = ::checkSubscriptionError, onSuccess = ::checkSubscriptionSuccess
            )
        }
    }

    /**
     * Read once when the view model is built, so a token saved later is not seen.
     */
    private val authorizationToken = shortsTvPreferences.authorizationToken

    /**
     * Any failed subscription check is handled like a missing token and leads to onboarding.
     */
    private fun checkSubscriptionError(responseError: ErrorResponse) {
        launchOnboarding()
    }

    private fun checkSubscriptionSuccess(defaultResponse: DefaultResponse<IAPPojo>) {
        subscriptionIsActive()
    }

    lateinit var launchOnboarding: () -> Unit
    lateinit var subscriptionIsActive: () -> Unit
    lateinit var internetConnectionUnavailable: () -> Unit
}
