/*
 * Supplies NavDirections for each action that the success screen can take. The private constructor
 * leaves the companion functions as the only entry points.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections
import com.sylalio.shortstv.R

class SuccessSubscriptionFragmentDirections private constructor() {
    companion object {
        /**
         * This action carries no arguments, so an ActionOnlyNavDirections with just the action id
         * is enough.
         */
        fun actionSuccessSubscriptionFragmentToLoginActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_successSubscriptionFragment_to_loginActivity)

        /**
         * Global actions are delegated to the graph-level directions object rather than being
         * built here.
         */
        fun actionGlobalRegionUnavailableFragment(): NavDirections =
                NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()

        fun actionGlobalToOnBoardingFragment(): NavDirections =
                NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
    }
}
