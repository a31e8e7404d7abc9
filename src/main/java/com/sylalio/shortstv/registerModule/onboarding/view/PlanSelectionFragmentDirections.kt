/*
 * Builds the navigation actions that leave the plan selection screen. The action to the success
 * screen carries a SuccessNavType in a Bundle under the key "navType". The login action carries no
 * arguments. The two global actions come from NavGraphOnboardingDirections rather than being built
 * here. Callers get instances only through the companion functions, because the constructor is
 * private.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections
import com.sylalio.shortstv.R
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType
import java.io.Serializable

class PlanSelectionFragmentDirections private constructor() {
  private data class ActionPlanSelectionFragmentToSuccessSubscriptionFragment(
    val navType: SuccessNavType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_planSelectionFragment_to_successSubscriptionFragment

    /**
     * The branch depends on SuccessNavType's class, not on the value. If the class is Parcelable,
     * the value goes in with putParcelable; otherwise, if it is Serializable (any Kotlin enum is),
     * it goes in with putSerializable. If it is neither, every call throws.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessNavType::class.java)) {
          result.putParcelable("navType", this.navType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessNavType::class.java)) {
          result.putSerializable("navType", this.navType as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessNavType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionPlanSelectionFragmentToSuccessSubscriptionFragment(navType: SuccessNavType):
        NavDirections = ActionPlanSelectionFragmentToSuccessSubscriptionFragment(navType)

    public fun actionPlanSelectionFragmentToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_planSelectionFragment_to_loginActivity)

    public fun actionGlobalRegionUnavailableFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()

    public fun actionGlobalToOnBoardingFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
  }
}
