/*
 * Checks whether an authorization token has an active subscription and reports the outcome through
 * one of two callbacks: any use-case error counts as inactive.
 */
package com.sylalio.shortstv.viewModel

import com.sylalio.shortstv.Base.ViewModelBase
import com.sylalio.shortstv.usecase.CheckSubscriptionStatusUseCase
import com.sylalio.shortstv.utils.BillingUtils

/**
 * ViewModel that checks the subscription status for an authorization token.
 */

class LoginViewModel(
    private val billingUtils: BillingUtils,
    private val checkSubscriptionStatusUseCase: CheckSubscriptionStatusUseCase
): ViewModelBase() {

    fun checkStatusSubscription(authorizationToken: String,
                                subscriptionActive:  () -> Unit ,
                                subscriptionInactive : () -> Unit) {
        checkSubscriptionStatusUseCase(params = CheckSubscriptionStatusUseCase.Params(authorizationToken),
            onError = {
                subscriptionInactive()
            }){
            // The billing client's connection is ended before subscriptionActive is invoked, so
            // the callback runs with that connection already closed.
            billingUtils.billingClient.endConnection()
            subscriptionActive()
        }
    }

}
