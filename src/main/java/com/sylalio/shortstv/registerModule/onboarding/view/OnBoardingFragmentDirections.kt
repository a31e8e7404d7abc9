/*
 * Builds the navigation actions that lead out of the onboarding screen. Each companion factory
 * returns a NavDirections whose action id and argument bundle a NavController uses to navigate.
 * The two global actions are delegated to NavGraphOnboardingDirections.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections
import com.sylalio.shortstv.R

class OnBoardingFragmentDirections private constructor() {
  /**
   * Holds the subscription id that the create-account screen receives, stored under the key
   * "preselectedSubscription".
   */
  private data class ActionOnBoardingFragmentToCreateAccountFragment(
    val preselectedSubscription: String = "\"\""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_onBoardingFragment_to_createAccountFragment

    override fun getArguments(): Bundle {
      // A new Bundle is built on each call, so callers never share or change one instance.
      val result = Bundle()
      result.putString("preselectedSubscription", this.preselectedSubscription)
      return result
    }
  }

  companion object {
    fun actionOnBoardingFragmentToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_loginActivity)

    fun actionOnBoardingFragmentToCreateAccountFragment(preselectedSubscription: String = "\"\""): NavDirections = ActionOnBoardingFragmentToCreateAccountFragment(preselectedSubscription)

    fun actionGlobalRegionUnavailableFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()

    fun actionGlobalToOnBoardingFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
  }
}
