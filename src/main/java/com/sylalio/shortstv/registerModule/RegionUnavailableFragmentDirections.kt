/*
 * Static factories that forward to the global actions of the onboarding navigation graph. The
 * private constructor means only the companion functions are used.
 */
package com.sylalio.shortstv.registerModule

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections

class RegionUnavailableFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionGlobalRegionUnavailableFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()

    @CheckResult
    public fun actionGlobalToOnBoardingFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
  }
}
