/*
 * Builds NavDirections for the actions leaving CreateAccountFragment. The plan-selection action
 * bundles the user data and a preselected subscription. The login action is a bare action ID. The
 * two global actions are delegated to NavGraphOnboardingDirections.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sylalio.shortstv.NavGraphOnboardingDirections
import com.sylalio.shortstv.R
import com.sylalio.shortstv.usecase.RegisterUseCase
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class CreateAccountFragmentDirections private constructor() {
    companion object {
        /**
         * Callers that omit preselectedSubscription get the same quote-pair default used by
         * CreateAccountFragmentArgs.
         */
        fun actionCreateAccountFragmentToPlanSelectionFragment(userData: RegisterUseCase.Params, preselectedSubscription: String = "\"\"")
                :NavDirections = CreateAccountFragmentDirections.ActionCreateAccountFragmentToPlanSelectionFragment(
            userData,
            preselectedSubscription
        )
        /**
         * Action that leads to global RegionUnavailableFragment
         */
        fun actionGlobalRegionUnavailableFragment():NavDirections = NavGraphOnboardingDirections.actionGlobalRegionUnavailableFragment()
        fun actionCreateAccountFragmentToLoginActivity():NavDirections = ActionOnlyNavDirections(R.id.action_createAccountFragment_to_loginActivity)
        fun actionGlobalToOnBoardingFragment():NavDirections = NavGraphOnboardingDirections.actionGlobalToOnBoardingFragment()
    }
    /**
     * Kept private, so callers see it only as a NavDirections; being a data class gives it
     * equality by userData and preselectedSubscription.
     */
    private data class ActionCreateAccountFragmentToPlanSelectionFragment(val userData: RegisterUseCase.Params, val preselectedSubscription:String = "\"\"") : NavDirections {
        override fun getActionId(): Int = R.id.action_createAccountFragment_to_planSelectionFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable. If Params implements neither, the
            // exception is raised only when getArguments runs during navigation, not when the
            // directions object is created.
            if (Parcelable::class.java.isAssignableFrom(RegisterUseCase.Params::class.java)) {
                result.putParcelable("userData", this.userData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterUseCase.Params::class.java)) {
                result.putSerializable("userData", this.userData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterUseCase.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
            // Uses the same key name that CreateAccountFragmentArgs reads, passing the
            // subscription on unchanged.
            result.putString("preselectedSubscription", this.preselectedSubscription)
            return result
        }
    }
}
