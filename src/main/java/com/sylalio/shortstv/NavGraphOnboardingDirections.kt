/*
 * Builds NavDirections for two global actions of the onboarding graph, each carrying only an
 * action id and no arguments.
 */
package com.sylalio.shortstv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphOnboardingDirections private constructor() {
    companion object {
    fun actionGlobalRegionUnavailableFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_regionUnavailableFragment)

    fun actionGlobalToOnBoardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_onBoardingFragment)
    }
}
