/*
 * Offers two global actions of the onboarding navigation graph under LoginActivity's name, each
 * passed straight to NavGraphOnboardingDirections; the private constructor leaves only the
 * companion functions usable.
 */
package com.sylalio.shortstv.registerModule

import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections

class LoginActivityDirections private constructor() {
  companion object {
    public fun actionGlobalRegionUnavailableFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()

    public fun actionGlobalToOnBoardingFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
  }
}
