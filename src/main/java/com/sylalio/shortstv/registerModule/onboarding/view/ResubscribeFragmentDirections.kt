/*
 * Builds the navigation actions that leave the resubscribe screen. The action to the success
 * screen packs its SuccessNavType into a Bundle under "navType". The two global actions come from
 * NavGraphOnboardingDirections. Instances are made only through the companion functions, since the
 * constructor is private.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections
import com.sylalio.shortstv.R
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType
import java.io.Serializable

class ResubscribeFragmentDirections private constructor() {
  private data class ActionResubscribeFragmentToSuccessSubscriptionFragment(
    val navType: SuccessNavType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_resubscribeFragment_to_successSubscriptionFragment

    /**
     * The branch is fixed by SuccessNavType's class, so every call takes the same one. An enum
     * lands in the Serializable branch unless it also implements Parcelable. Any other type
     * throws.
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
    public fun actionResubscribeFragmentToSuccessSubscriptionFragment(navType: SuccessNavType):
        NavDirections = ActionResubscribeFragmentToSuccessSubscriptionFragment(navType)

    public fun actionGlobalRegionUnavailableFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()

    public fun actionGlobalToOnBoardingFragment(): NavDirections =
        NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
  }
}
