/*
 * Declares five callbacks for onboarding billing: billing client setup, a completed purchase,
 * view-state and register-state refreshes, and launching acknowledgment of a given Purchase.
 */
package com.sylalio.shortstv.registerModule.onboarding.listener

import com.android.billingclient.api.Purchase
import com.sylalio.shortstv.viewModel.ViewState

interface OnBoardingBillingListener {
    fun onBillingClientSetUp()
    fun onPurchaseCompleted()
    fun onRefreshViewState(viewState: Pair<ViewState, Int?>)
    fun onUpdateRegisterState(signInState: Pair<Int, String>)
    fun launchPurchaseAcknowledgment(purchase: Purchase)
}
